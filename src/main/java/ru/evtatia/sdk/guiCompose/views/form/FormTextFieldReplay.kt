package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonContentLambda

/**
 * FormTextField called with its composer by hand: the field in its own restart group, replayed
 * through ButtonContentLambda kind 1 on recomposition.
 */
@OptIn(ComposeCompilerApi::class)
fun FormTextField(
    text: String,
    modifier: Modifier,
    maxLength: Int,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1717151963)
    P.compose(composer) { FormTextField(text, modifier, maxLength, enabled, onTextChange) }
    composer.endRestartGroup()?.updateScope(ButtonContentLambda(text, modifier, maxLength, enabled, onTextChange, changed))
}
