package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Padding modifiers (PaddingKt) as the callers name them.
@Suppress("ClassName")
object b_2 {
    /** padding(start, top, end, bottom) in dp; the mask's bits (0 start .. 3 bottom) leave a side at 0. */
    fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp,
        if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp,
        if (mask and 8 != 0) 0.dp else bottom.dp
    )
}
