package L

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** rememberRipple(bounded, color); the mask leaves the radius and, when set, the colour at their defaults. */
@Suppress("ClassName")
object u_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(bounded: Boolean, color: Long, composer: Composer, changed: Int, mask: Int): Indication =
        // The material ripple node stands for the deprecated remembered ripple.
        ripple(bounded = bounded, color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()))
}
