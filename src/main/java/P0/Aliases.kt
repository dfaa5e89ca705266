package P0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

// FontWeight: u_2(weight) and the weights the kit names.
@Suppress("ClassName")
object u_2 {
    operator fun invoke(weight: Int) = FontWeight(weight)

    val f = FontWeight.Normal
    val g = FontWeight.Medium
    val i = FontWeight.Bold
}

// FontListFontFamily's constructor is internal; FontFamily(fonts) builds one. The parameter is
// wider than the constructor's, so the two do not clash.
fun m_2(fonts: Iterable<androidx.compose.ui.text.font.Font>): FontListFontFamily = FontFamily(fonts.toList()) as FontListFontFamily
