/*
 * Builds IntOffset tween specs by passing the duration, mask and easing to v.d_2.l.
 */
package app.animation.spec

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.IntOffset

object AnimationSpecs {
    fun timed(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<IntOffset> = v.d_2.l(durationMillis, mask, easing)
}
