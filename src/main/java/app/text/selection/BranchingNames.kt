package app.text.selection

import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.text.field.HandleKind

// Supplies the packed handle position.
fun interface PositionSource {
    fun value(): Long
}

// Stands for foundation's internal SelectionHandleInfo.
data class SlotPair(val handle: HandleKind, val position: Long, val anchor: Int, val visible: Boolean)

object SelectionSemantics {
    // Own key: foundation's SelectionHandleInfoKey is internal.
    val handleKey: SemanticsPropertyKey<SlotPair> = SemanticsPropertyKey("SelectionHandleInfo")
}
