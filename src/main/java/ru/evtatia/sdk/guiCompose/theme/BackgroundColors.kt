package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/** Background colours: the screen's (primary) and the fields' and cells' (secondary). */
data class BackgroundColors(
    val primary: Color,
    val secondary: Color
) {
    companion object {
        val light = BackgroundColors(primary = Color(0xFFFFFFFF), secondary = Color(0xFFF0F0F0))
        val dark = BackgroundColors(primary = Color(0xFF121212), secondary = Color(0xFF2A2A2A))
    }
}
