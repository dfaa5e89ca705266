package f0

import androidx.compose.ui.Modifier

/**
 * The drag-and-drop node whose descendants MappingFunction kind 2 resets when a drag ends. The
 * library's node is internal to it, so this holds the same: n is the drop target it keeps while a
 * drag goes on.
 */
@Suppress("ClassName")
class e_2 : Modifier.Node() {
    var n: Any? = null
}
