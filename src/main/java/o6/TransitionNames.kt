package o6

// kotlin-reflect's type system operations (AnimatedTransitionLambda kind 4).
typealias b_2 = kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
