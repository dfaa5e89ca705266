package q6

// A kotlin-reflect type that is not flexible (AnimatedTransitionLambda kind 4).
typealias d_2 = kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
