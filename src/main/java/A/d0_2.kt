package A

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import v.TransitionInternals

/**
 * What a transition's effect undoes when it leaves the composition (FlowActionHandler kinds 24,
 * 26, 27): kind 9 takes an animation off an infinite transition, kind 10 a child transition off
 * its parent, kind 11 a deferred animation off its transition.
 */
@Suppress("ClassName")
class d0_2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            9 -> TransitionInternals.removeAnimation(first as InfiniteTransition, second as InfiniteTransition.TransitionAnimationState<*, *>)
            10 -> TransitionInternals.removeTransition(first as Transition<*>, second as Transition<*>)
            else -> TransitionInternals.removeAnimation(first as Transition<*>, second as Transition<*>.DeferredAnimation<*, *>)
        }
    }
}
