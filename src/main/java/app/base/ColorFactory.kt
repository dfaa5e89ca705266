package app.base

import androidx.compose.ui.graphics.Color

/** Colours as packed Compose colour values, from ARGB. */
object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()
}
