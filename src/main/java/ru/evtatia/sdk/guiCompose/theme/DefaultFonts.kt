package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.font.FontFamily

/** The system font, and the typography that LocalYooTypography starts with. */
object DefaultFonts {
    val fontFamily: FontFamily = FontFamily.Default
    val typography = YooTypography()
}
