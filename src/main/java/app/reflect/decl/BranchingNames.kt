package app.reflect.decl

typealias Declaration = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
