package app.reflect.index

typealias PackageIndex = kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl<*>
