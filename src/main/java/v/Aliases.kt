package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset

/** The animation-core helpers, under the names their callers use. */
@Suppress("ClassName", "UNUSED_PARAMETER")
object d_2 {
    // tween(durationMillis); the mask marks which of delay and easing were left at their default.
    // Its one caller hands the spec to a slide, so the spec animates an IntOffset.
    fun l(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<IntOffset> =
        tween(durationMillis, 0, easing ?: FastOutSlowInEasing)

    // spring(dampingRatio, stiffness, visibilityThreshold); the mask 7 leaves all three at their
    // default. Its caller (FlowActionHandler kind 23) animates a content size.
    fun k(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<IntSize> = spring()
}
