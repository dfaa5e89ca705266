package v

// Animation-core classes under the names AnimatedTransitionLambda kinds 8 and else use.
typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
typealias m_2 = androidx.compose.animation.core.AnimationState<*, *>
typealias k_2 = androidx.compose.animation.core.AnimationScope<*, *>
