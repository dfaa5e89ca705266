package B0

import androidx.compose.ui.graphics.Color

// Kind 2: the side effect that gives the status bar the colour (packed as a Long).
@Suppress("ClassName")
internal class O_2(private val controller: C2.a_2, private val color: Long, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.setStatusBarColor(Color(color.toULong()))
}
