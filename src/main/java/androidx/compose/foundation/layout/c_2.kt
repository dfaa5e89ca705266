package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Size modifiers (SizeKt) as the callers name them.
@Suppress("ClassName")
object c_2 {
    /** height(height) */
    fun c(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** wrapContentHeight() with the defaults the mask marks: centred vertically. */
    @Suppress("UNUSED_PARAMETER")
    fun l(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()
}
