package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/** The accent: coloured surfaces (tint) and what is drawn on them (onTint). */
data class AccentColors(
    val tint: Color,
    val onTint: Color
) {
    companion object {
        val light = AccentColors(tint = Color(0xFF2962FF), onTint = Color(0xFFFFFFFF))
        val dark = AccentColors(tint = Color(0xFF5C85FF), onTint = Color(0xFFFFFFFF))
    }
}
