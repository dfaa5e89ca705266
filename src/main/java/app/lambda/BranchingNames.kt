package app.lambda

object Done {
    @JvmField val INSTANCE: Unit = Unit
}

typealias LazyValue = Lazy<kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType?>
