/*
 * Two fixed text-colour sets, light and dark, each with primary and secondary colours.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/** Text colours. */
data class ColorType(
    val primary: Color,
    val secondary: Color
) {
    companion object {
        /**
         * 0xFF in the top byte means fully opaque.
         */
        val light = ColorType(primary = Color(0xFF1F1F1F), secondary = Color(0xFF757575))
        val dark = ColorType(primary = Color(0xFFF5F5F5), secondary = Color(0xFFA6A6A6))
    }
}
