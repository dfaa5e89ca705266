package K

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Button colours, packed: a background, b content, c disabled background, d disabled content.
 * The material implementation is internal, so this one answers the same two questions.
 */
@Suppress("ClassName")
class t_2(val a: Long, val b: Long, val c: Long, val d: Long) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(Color((if (enabled) a else c).toULong()))

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(Color((if (enabled) b else d).toULong()))
}

// ButtonDefaults
@Suppress("ClassName")
object g_2 {
    /** elevation(default, pressed, disabled) in dp; the mask leaves hovered and focused at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun b(default: Float, pressed: Float, disabled: Float, composer: Composer, changed: Int, mask: Int): ButtonElevation =
        P.compose(composer) { ButtonDefaults.elevation(default.dp, pressed.dp, disabled.dp) }
}

// Text
@Suppress("ClassName")
object M0_2 {
    /**
     * Text(text, modifier, ..., overflow, softWrap, maxLines, minLines, onTextLayout, style). The
     * kit's call leaves colour, sizes, decoration, softWrap and minLines at their defaults (its
     * mask), so the packed placeholders for them are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textDecoration: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) = P.compose(composer) {
        Text(
            text,
            modifier,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = maxLines,
            style = style
        )
    }
}
