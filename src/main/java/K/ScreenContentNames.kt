package K

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The content alpha local a button gives its content (ScreenContentLambda kind 4).
@Suppress("ClassName")
object r_2 {
    val a = LocalContentAlpha
}

/**
 * Kind 1: a button's inside: the theme's button text style and a centred row padded by the
 * button's content padding around its content.
 */
@Suppress("ClassName")
class i(private val padding: PaddingValues, private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        P.compose(composer) {
            ProvideTextStyle(MaterialTheme.typography.button) {
                Row(
                    Modifier.padding(padding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) { content.invoke(this as RowScope, composer, 0) }
            }
        }
    }
}
