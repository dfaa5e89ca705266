package K

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Icon(painter, null, modifier, tint): the mask's bit 3 leaves the tint at its default. */
@Suppress("ClassName")
object M_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) = P.compose(composer) {
        if (mask and 8 != 0) Icon(painter, null, modifier) else Icon(painter, null, modifier, Color(tint.toULong()))
    }
}
