package app.reflect.descriptors

typealias AnnotatedDecl = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias TypeParameterDecl = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

// The argument of selector 20 (not identified; unused by it).
interface ClassDecl
