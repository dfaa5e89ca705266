package y5

// kotlin-reflect's descriptors, as the receiver values in app/receiver name them.
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias Descriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
// The function or property whose context receiver it is.
typealias ContextOwner = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
