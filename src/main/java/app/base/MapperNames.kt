package app.base

import androidx.compose.ui.graphics.RectangleShape

// The plain rectangle shape a background is drawn in.
@Suppress("ClassName")
object J_2 {
    val a = RectangleShape
}
