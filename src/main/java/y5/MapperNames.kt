package y5

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// kotlin-reflect's class descriptor under the name MapperUtils uses.
typealias e_2 = ClassDescriptor
