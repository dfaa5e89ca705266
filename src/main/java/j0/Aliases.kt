package j0

import androidx.compose.ui.graphics.Color

/**
 * A colour boxed as its packed value (a), the way the callers hand it to changed() and
 * rememberUpdatedState; color is the Compose colour.
 */
@Suppress("ClassName")
data class t_2(val a: Long) {
    val color: Color get() = Color(a.toULong())

    companion object {
        /** Color.Unspecified, packed: a text style with it takes the surrounding content colour. */
        val g: Long = Color.Unspecified.value.toLong()
    }
}
