package n6

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
