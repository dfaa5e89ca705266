package k5

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList

@Suppress("ClassName")
object a_2 {
    /**
     * The interactions a view shows (ComposeLambda kind 11) follow the ones it is given: each new
     * collection replaces the list's contents.
     */
    @Suppress("UNUSED_PARAMETER")
    fun e(interactions: SnapshotStateList<Interaction>, current: Collection<*>, composer: Composer, changed: Int) =
        P.compose(composer) {
            LaunchedEffect(current) {
                interactions.clear()
                interactions.addAll(current.filterIsInstance<Interaction>())
            }
        }

    /** Dialog(onDismissRequest, properties, content) (ScreenContentLambda kind 8). */
    @Suppress("UNUSED_PARAMETER")
    fun a(onDismissRequest: () -> Unit, properties: androidx.compose.ui.window.DialogProperties, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        P.compose(composer) { androidx.compose.ui.window.Dialog(onDismissRequest, properties) { content.invoke(composer, 0) } }
}
