package t0

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// SelectionContainer(modifier, content).
@Suppress("ClassName")
object c_2 {
    fun d(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
        P.compose(composer) { SelectionContainer(modifier) { content.invoke(composer, 0) } }
}
