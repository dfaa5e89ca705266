package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** AnimatedVisibility on a transition, under the name the merged lambdas call it by. */
@Suppress("ClassName")
object a_2 {
    /**
     * transition.AnimatedVisibility(visible, enter, exit, content): the child is shown while the
     * transition's state is true (AnimatedEnterExitImpl is internal; this is its public form).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(transition: Transition<*>, enter: EnterTransition, exit: ExitTransition, content: ComposableLambda, composer: Composer, changed: Int) =
        P.compose(composer) {
            (transition as Transition<Any?>).AnimatedVisibility({ it == true }, enter = enter, exit = exit) {
                content.invoke(this, composer, 0)
            }
        }

    /**
     * One child of an animated content (AnimatedEnterExitImpl): shown while visible says so, with
     * its enter and exit, gone when shouldDispose says so.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(
        transition: Any?,
        visible: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        shouldDispose: Function2<*, *, *>,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) = AnimatedChildren.enterExit(transition as Transition<*>, visible, modifier, enter, exit, shouldDispose, content, composer, changed)
}
