package W0

import androidx.compose.runtime.Composer

@Suppress("ClassName")
object a_2 {
    /**
     * ui-tooling's ComposableInvoker (not in the build): runs the composable [methodName] of
     * [className] with [args], then the composer and the changed flags the compiler added.
     */
    fun c(className: String, methodName: String, composer: Composer, args: Array<Any?>) {
        val method = Class.forName(className).declaredMethods.first {
            it.name == methodName && it.parameterCount > args.size && it.parameterTypes[args.size] == Composer::class.java
        }
        method.isAccessible = true
        val flags = arrayOfNulls<Any>(method.parameterCount - args.size - 1).apply { fill(0) }
        val receiver = if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null else Class.forName(className).getField("INSTANCE").get(null)
        method.invoke(receiver, *args, composer, *flags)
    }

    /** The same with the arguments spread (ScreenContentLambda kind 6). */
    @JvmName("cVararg")
    fun c(className: String, methodName: String, composer: Composer, vararg args: Any?) =
        c(className, methodName, composer, arrayOf(*args))
}
