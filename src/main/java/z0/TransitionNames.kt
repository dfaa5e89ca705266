package z0

// The subcompose layout's state, which the lazy layout's prefetch handle provider composes
// items into (AnimatedTransitionLambda kind 1).
@Suppress("ClassName")
typealias W_2 = androidx.compose.ui.layout.SubcomposeLayoutState
