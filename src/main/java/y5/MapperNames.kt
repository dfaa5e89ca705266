package y5

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// kotlin-reflect's class descriptor under the name MapperUtils uses.
typealias e_2 = ClassDescriptor

// kotlin-reflect's module descriptor, under the name the package fragments are built with.
typealias w_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

// A class's constructor descriptor, under the name DeferredValue substitutes it by.
typealias s_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
