package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/** The accent: coloured surfaces (tint) and what is drawn on them (onTint). */
data class EntryPointAction(
    val tint: Color,
    val onTint: Color
) {
    companion object {
        val light = EntryPointAction(tint = Color(0xFF2962FF), onTint = Color(0xFFFFFFFF))
        val dark = EntryPointAction(tint = Color(0xFF5C85FF), onTint = Color(0xFFFFFFFF))
    }
}
