package app.reflect.runtime

typealias ClassifierTypeRef = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
typealias RuntimeAnnotation = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
typealias RuntimeClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
typealias RuntimeMethod = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
typealias RuntimeParameter = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
typealias RuntimeTypeParameter = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
