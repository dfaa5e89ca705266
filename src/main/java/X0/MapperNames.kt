package X0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias b_2 = Density
typealias k_2 = LayoutDirection

// The maximum height (g) and width (h) of packed constraints.
@Suppress("ClassName")
object a_2 {
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}
