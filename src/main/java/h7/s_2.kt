package h7

import androidx.compose.ui.unit.IntOffset

/** IntOffset(x, y) under the name FlowActionHandler kind 22 calls. */
@Suppress("ClassName")
object s_2 {
    fun b(x: Int, y: Int): IntOffset = IntOffset(x, y)
}
