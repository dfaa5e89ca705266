package B5

// The owner a context receiver is kept under: kotlin-reflect keeps it as the callable itself.
typealias ContextOwnerDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
