package c0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// The empty modifier (Modifier.Companion).
@Suppress("ClassName")
object m_2 {
    val a: Modifier = Modifier
}

// A modifier with its composed parts resolved for the node it is set on.
@Suppress("ClassName")
object a_2 {
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
