package c0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// A modifier with its composed parts resolved for the node it is set on.
@Suppress("ClassName")
object a_2 {
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
