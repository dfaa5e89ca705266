package app.base

import androidx.compose.ui.graphics.Color

// The colour value class, for code that holds it packed.
@Suppress("ClassName")
object t_2 {
    /** Color's toString, of a packed colour. */
    fun i(value: Long): String = Color(value.toULong()).toString()
}
