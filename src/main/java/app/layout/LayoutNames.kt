package app.layout

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Kind 6: an animated content's child measured as it is and placed at its spec's z-index. */
@Suppress("UNUSED_PARAMETER")
class ChildZIndexMeasure(private val spec: ContentTransform, kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0, spec.targetContentZIndex) }
    }
}

/**
 * Kind 26: a child goes once it has finished leaving (both states PostExit), unless its exit holds
 * it until the other transitions finish (the exit's hold flag, internal to the library, is read
 * from Java).
 */
@Suppress("UNUSED_PARAMETER")
class ExitFinishedCheck(private val exit: ExitTransition, kind: Int) : (EnterExitState, EnterExitState) -> Boolean {
    override fun invoke(current: EnterExitState, target: EnterExitState): Boolean =
        current == EnterExitState.PostExit && target == EnterExitState.PostExit && !androidx.compose.animation.AnimatedChildren.holds(exit)
}
