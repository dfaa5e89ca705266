package X0

import androidx.compose.ui.unit.Constraints

/**
 * Packed constraints as the lazy layout's measure lambda is handed them: a is the packed value;
 * g and h read the maximum height and width of a packed value.
 */
@Suppress("ClassName")
class a_2(val a: Long) {
    companion object {
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    }
}
