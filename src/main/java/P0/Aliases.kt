package P0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

// The font weights the kit names.
@Suppress("ClassName")
object u_2 {
    val f = FontWeight.Normal
    val g = FontWeight.Medium
    val i = FontWeight.Bold
}

// FontListFontFamily's constructor is internal; FontFamily(fonts) builds one.
fun m_2(fonts: Iterable<androidx.compose.ui.text.font.Font>): FontListFontFamily = FontFamily(fonts.toList()) as FontListFontFamily
