package x

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A context menu's items, as its builder adds them (foundation's ContextMenuScope is internal):
 * a() draws them in the menu's colours.
 */
@Suppress("ClassName")
class g_2 {
    val items = mutableListOf<@Composable (a_2) -> Unit>()

    @Suppress("UNUSED_PARAMETER")
    fun a(colors: a_2, composer: Composer, changed: Int) = P.compose(composer) {
        items.forEach { it(colors) }
    }
}
