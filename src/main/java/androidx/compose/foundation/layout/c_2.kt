package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

// Size modifiers (SizeKt) as the callers name them.
@Suppress("ClassName")
object c_2 {
    /** wrapContentHeight() with the defaults the mask marks: centred vertically. */
    @Suppress("UNUSED_PARAMETER")
    fun l(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()
}
