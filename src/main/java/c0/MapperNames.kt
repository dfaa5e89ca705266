package c0

import androidx.compose.ui.Alignment

// Alignment.Center (e) and CenterVertically (k), under the names the mappers and the top bar use
// (the empty modifier m_2 is beside the lambdas').
@Suppress("ClassName")
object b_2 {
    val e: Alignment = Alignment.Center
    val k: Alignment.Vertical = Alignment.CenterVertically
}
