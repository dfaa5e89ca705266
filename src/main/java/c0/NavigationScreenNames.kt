package c0

import androidx.compose.ui.Alignment

// Alignment.CenterVertically
@Suppress("ClassName")
object b_2 {
    val k: Alignment.Vertical = Alignment.CenterVertically
}
