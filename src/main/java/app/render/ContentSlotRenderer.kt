package app.render

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.lambdas.ComposableContent

/**
 * Kind 2: an animated content's child while it is visible: when it leaves the composition its
 * state is taken off the visible list, and the content is drawn for that state.
 */
@Suppress("UNUSED_PARAMETER")
class ContentSlotRenderer(
    private val visible: SnapshotStateList<Any?>,
    private val state: Any?,
    private val scope: Any?,
    private val content: ComposableContent,
    kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(child: AnimatedVisibilityScope, composer: Composer, changed: Int) = P.compose(composer) {
        DisposableEffect(child) { onDispose { visible.remove(state) } }
        content.invoke(state, composer, 0)
        Unit
    }
}
