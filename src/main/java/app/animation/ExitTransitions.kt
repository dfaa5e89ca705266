package app.animation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

object ExitTransitions {
    // Slide out horizontally, as NavTransitionLambda's exit kind does.
    fun create(targetOffsetX: Function1<*, *>, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        u.w_2.b(targetOffsetX, spec)
}
