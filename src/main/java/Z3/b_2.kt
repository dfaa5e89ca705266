package Z3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

// Font(resId, weight): a font resource of the host app.
@Suppress("ClassName")
object b_2 {
    fun d(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
