package Z6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// Modifier.alpha.
@Suppress("ClassName")
object d_2 {
    fun l(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
