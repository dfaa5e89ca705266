/*
 * Exposes the theme's background colour and a composable entry into AppThemeHolder.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * The palette stores the colour as packed bits, which toULong turns back into a Color.
 */
val BackgroundColor = Color(ColorPalette.backgroundColor.toULong())

@Composable
fun ThemeContent(darkTheme: Boolean) = AppThemeHolder.ThemeContent(darkTheme, currentComposer, 0)
