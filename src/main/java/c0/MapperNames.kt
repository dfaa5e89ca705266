package c0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Modifier's empty companion and Alignment.Center, under the names the mappers use.
@Suppress("ClassName")
object m_2 {
    val a: Modifier = Modifier
}

@Suppress("ClassName")
object b_2 {
    val e: Alignment = Alignment.Center
}
