package E

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object e_2 {
    /** RoundedCornerShape(size) */
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
