package F

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object a0_2 {
    /**
     * ScreenContentLambda kind 3: content in a box of [modifier] with the context menu state
     * [menu] (foundation's, internal). Nothing builds the menu's items here, so the box only
     * lays the content out.
     */
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, menu: J.N_2, content: ComposableLambda, composer: Composer, changed: Int) =
        P.compose(composer) { Box(modifier) { content.invoke(composer, 0) } }
}
