// Stand-in for Firebase's component registry, only the members the payment SDK's mappers call
// (PaymentUiMappers' library-version components). Google's libraries are not served here; this
// reaches no server: a component is the value or factory it was given, with its dependencies.
package com.google.firebase.components

/** What a component factory reads its dependencies from. */
interface ComponentContainer {
    fun <T> get(type: Class<T>): T
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

/** A dependency of a component on another type; required ones must be in the container. */
class Dependency private constructor(val type: Class<*>, val required: Boolean) {
    companion object {
        @JvmStatic
        fun required(type: Class<*>) = Dependency(type, true)
    }
}

/** A value (or a factory of one) given to the container as part of a set of the type. */
class Component<T> private constructor(
    val type: Class<T>,
    val dependencies: List<Dependency>,
    val factory: ComponentFactory<T>,
) {
    /** Makes the value, reading its required dependencies from the container. */
    fun create(container: ComponentContainer): T = factory.create(container)

    class Builder<T> internal constructor(private val type: Class<T>) {
        private val dependencies = ArrayList<Dependency>()
        private var factory: ComponentFactory<T>? = null

        fun add(dependency: Dependency) = apply { dependencies.add(dependency) }

        fun factory(factory: ComponentFactory<T>) = apply { this.factory = factory }

        fun build(): Component<T> = Component(type, dependencies.toList(), checkNotNull(factory) { "Missing required property: factory." })
    }

    companion object {
        @JvmStatic
        fun <T> intoSet(value: T, type: Class<T>): Component<T> = intoSetBuilder(type).factory { value }.build()

        @JvmStatic
        fun <T> intoSetBuilder(type: Class<T>): Builder<T> = Builder(type)
    }
}
