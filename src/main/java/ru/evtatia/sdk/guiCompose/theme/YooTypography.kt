/*
 * Holds a font family, a text color kept as a Long, and fourteen TextStyles built by H_2. Every
 * default style reads the fontFamily and color parameters declared before it, so passing either
 * one changes every style that is not passed explicitly. Font sizes run from 11 for caption2 up to
 * 60 for display1. The three styles given 0L letter spacing (header, display2 and title1) use mask
 * 4128728, and all the others use 4128600.
 */
package ru.evtatia.sdk.guiCompose.theme

import K0.H_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.kassa.payments.api.b_2

// Style arguments: color, font size, weight, font family, letter spacing, line height, default-argument mask.
data class YooTypography(
    val fontFamily: FontFamily = DefaultFonts.fontFamily,
    val color: Long = ColorType.light.primary.value.toLong(),
    val header: TextStyle = H_2(
        color, b_2.t(50), FontWeight.Bold, fontFamily,
        0L, b_2.t(50), 4128728
    ),
    val display1: TextStyle = H_2(
        color, b_2.t(60), FontWeight.Bold, fontFamily,
        b_2.s(0.82), b_2.t(64), 4128600
    ),
    val display2: TextStyle = H_2(
        color, b_2.t(48), FontWeight.Bold, fontFamily,
        0L, b_2.t(52), 4128728
    ),
    val title1: TextStyle = H_2(
        color, b_2.t(34), FontWeight.Bold, fontFamily,
        0L, b_2.t(40), 4128728
    ),
    val title2: TextStyle = H_2(
        color, b_2.t(25), FontWeight.Bold, fontFamily,
        b_2.s(0.36), b_2.t(28), 4128600
    ),
    val title3: TextStyle = H_2(
        color, b_2.t(19), FontWeight.Bold, fontFamily,
        b_2.s(0.38), b_2.t(24), 4128600
    ),
    val headline1: TextStyle = H_2(
        color, b_2.t(13), FontWeight.Bold, fontFamily,
        b_2.s(0.2), b_2.t(18), 4128600
    ),
    val headline2: TextStyle = H_2(
        color, b_2.t(12), FontWeight.Normal, fontFamily,
        b_2.s(0.4), b_2.t(16), 4128600
    ),
    val body: TextStyle = H_2(
        color, b_2.t(16), FontWeight.Normal, fontFamily,
        b_2.s(0.2), b_2.t(22), 4128600
    ),
    val bodyMedium: TextStyle = H_2(
        color, b_2.t(16), FontWeight.Medium, fontFamily,
        b_2.s(0.2), b_2.t(22), 4128600
    ),
    val caption1: TextStyle = H_2(
        color, b_2.t(13), FontWeight.Normal, fontFamily,
        b_2.s(-0.08), b_2.t(16), 4128600
    ),
    val caption1Medium: TextStyle = H_2(
        color, b_2.t(13), FontWeight.Medium, fontFamily,
        b_2.s(-0.08), b_2.t(16), 4128600
    ),
    val caption2: TextStyle = H_2(
        color, b_2.t(11), FontWeight.Normal, fontFamily,
        b_2.s(0.07), b_2.t(13), 4128600
    ),
    val captionBar: TextStyle = H_2(
        color, b_2.t(12), FontWeight.Medium, fontFamily,
        b_2.s(-0.08), b_2.t(16), 4128600
    )
) {

    // Replaces the data-class toString. color is printed as a Color instead of as a raw Long,
    // and each style is printed with its own toString.
    override fun toString(): String {
        // toULong reinterprets the Long bits without loss, so Color receives the same packed value
        // that the default took from ColorType.light.primary.value.
        return "Typography(fontFamily=$fontFamily, color=${Color(color.toULong())}, header=$header, display1=$display1" +
            ", display2=$display2, title1=$title1, title2=$title2, title3=$title3, headline1=$headline1" +
            ", headline2=$headline2, body=$body, bodyMedium=$bodyMedium, caption1=$caption1" +
            ", caption1Medium=$caption1Medium, caption2=$caption2, captionBar=$captionBar)"
    }
}
