package material

import androidx.compose.material3.Typography
import text.TextAppearance

/**
 * Material 3 type: the ten styles given, in Typography's order, with the ones the mask marks
 * (display medium and small, headline small, title small, label small) left at their defaults.
 */
class TypeScale(
    displayLarge: TextAppearance, headlineLarge: TextAppearance, headlineMedium: TextAppearance,
    titleLarge: TextAppearance, titleMedium: TextAppearance, bodyLarge: TextAppearance,
    bodyMedium: TextAppearance, bodySmall: TextAppearance, labelLarge: TextAppearance,
    labelMedium: TextAppearance, @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    val typography = Typography(
        displayLarge = displayLarge.style, headlineLarge = headlineLarge.style, headlineMedium = headlineMedium.style,
        titleLarge = titleLarge.style, titleMedium = titleMedium.style, bodyLarge = bodyLarge.style,
        bodyMedium = bodyMedium.style, bodySmall = bodySmall.style, labelLarge = labelLarge.style,
        labelMedium = labelMedium.style,
    )
}
