/*
 * Draws one option row that the caller makes clickable and pads, with the option list's title
 * followed by the caller's content. The body runs in a restart group, and all the arguments are
 * kept in the scope so the row can be drawn again.
 */
package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import options.OptionList
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonDispatchLambda

/**
 * A clickable row of the option list: the group's title, then the content (a row composable). On
 * recomposition the runtime replays it through ButtonDispatchLambda kind 3.
 */
@OptIn(ComposeCompilerApi::class)
fun ClickableItem(
    options: OptionList,
    onClick: () -> Unit,
    padding: PaddingValues,
    modifier: Modifier.Companion,
    enabled: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1975021599)
    P.compose(composer) {
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick).padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1 the title takes all the width the content leaves, which pushes the
            // content to the row's end.
            Text(options.title, Modifier.weight(1f))
            // The row's scope is passed on, so the content can use Row modifiers.
            content(this, currentComposer, 0)
        }
    }
    // When endRestartGroup returns null, no restart block is kept.
    composer.endRestartGroup()?.updateScope(ButtonDispatchLambda(options, onClick, padding, modifier, enabled, content, changed))
}
