package K0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight); colours and sizes
 * come packed. The mask marks the other parameters as defaults; a packed 0 size is Unspecified.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun H_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight,
    fontFamily: FontFamily,
    letterSpacing: Long,
    lineHeight: Long,
    mask: Int
): TextStyle = TextStyle(
    color = Color(color.toULong()),
    fontSize = unpack(fontSize),
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = unpack(letterSpacing),
    lineHeight = unpack(lineHeight)
)

// A packed TextUnit: its type (1 sp, 2 em, 0 unspecified) above the float's bits.
private fun unpack(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
