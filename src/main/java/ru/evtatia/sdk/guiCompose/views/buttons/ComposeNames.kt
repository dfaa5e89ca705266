package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTypography

// Library members under the short names this package calls them by.

/** TextStyle.copy(color = color), the colour packed (K0.H_2 is TextStyle). */
internal fun TextStyle.Companion.a(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

// Button labels are set in the medium body style.
internal val YooTypography.buttonText get() = bodyMedium
