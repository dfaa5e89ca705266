package c0

import androidx.compose.ui.Alignment

// Alignment.Center, under the name the mappers use (the empty modifier m_2 is beside the lambdas').
@Suppress("ClassName")
object b_2 {
    val e: Alignment = Alignment.Center
}
