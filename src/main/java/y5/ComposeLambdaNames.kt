package y5

// Descriptors an override check compares with the two it was made for (ComposeLambda kind 14).
@Suppress("ClassName")
typealias j = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
@Suppress("ClassName")
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
