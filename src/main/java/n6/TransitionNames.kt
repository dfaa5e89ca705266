package n6

// kotlin-reflect's subtype check state and its fork point, under the names
// AnimatedTransitionLambda kind 4 (a fork over the supertypes with the same constructor) uses.
typealias J_2 = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
typealias H_2 = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.ForkPointContext.Default
