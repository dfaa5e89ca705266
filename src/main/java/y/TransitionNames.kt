package y

// The scroll scope a fling's animation scrolls by (AnimatedTransitionLambda else kind).
typealias p0_2 = androidx.compose.foundation.gestures.ScrollScope
