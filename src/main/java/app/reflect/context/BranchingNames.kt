package app.reflect.context

typealias AnnotationContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
typealias ResolverComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
typealias TypeParameterScope = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
