package controls

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonVariantLambda

/**
 * The kit's secondary button: a text button, outlined or not, at its own size (modifier is always
 * Modifier itself). On recomposition the runtime replays it through ButtonVariantLambda kind 1.
 */
@OptIn(ComposeCompilerApi::class)
fun SecondaryButton(
    text: String,
    modifier: Modifier.Companion,
    enabled: Boolean,
    outlined: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changedMask: Int
) {
    P.startRestartGroup(composer, 1550126477)
    P.compose(composer) {
        if (outlined) {
            OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        } else {
            TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        }
    }
    composer.endRestartGroup()?.updateScope(ButtonVariantLambda(text, modifier, enabled, outlined, onClick, changed, changedMask, 1))
}
