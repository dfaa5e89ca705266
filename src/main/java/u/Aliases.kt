package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

/** The slide transitions, under the names the two-factor navigation calls them by. */
@Suppress("ClassName", "UNCHECKED_CAST")
object w_2 {
    // The offset lambdas are the app's merged (Any?) -> Any? classes; they take and give an Int.
    fun c(initialOffsetX: Function1<*, *>, spec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        slideInHorizontally(spec, initialOffsetX as (Int) -> Int)

    fun b(targetOffsetX: Function1<*, *>, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        slideOutHorizontally(spec, targetOffsetX as (Int) -> Int)
}
