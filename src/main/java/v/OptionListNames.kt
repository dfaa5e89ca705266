package v

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Animation-core names FlowActionHandler kinds 23 to 27 use.
/** A transition's frame loop (kind 25): every frame advances it, unless it is being seeked. */
@Suppress("ClassName", "UNUSED_PARAMETER")
class e0_2(private val transition: Transition<*>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val durationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        while (scope.isActive) {
            withFrameNanos { if (!transition.isSeeking) TransitionInternals.onFrame(transition, it, durationScale) }
        }
    }
}

/** The frame loop's effect leaves nothing to undo: the loop ends with its scope. */
@Suppress("ClassName")
class f0_2 : DisposableEffectResult {
    override fun dispose() = Unit
}
