package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTypography

// Library members this package calls by short names.

/** TextStyle.copy(color = color), the colour packed. */
internal fun TextStyle.Companion.a(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

// Button labels are set in the medium body style.
internal val YooTypography.buttonText get() = bodyMedium
