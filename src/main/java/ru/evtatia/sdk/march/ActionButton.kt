/*
 * Draws an icon, a label over its subtitle, and trailing content in one row, inside a restart
 * group keyed 1867241021. Ending the group registers a ButtonDispatchLambda holding the same
 * arguments, so the runtime can redraw only this row with them.
 */
package ru.evtatia.sdk.march

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonDispatchLambda

/**
 * A row of an icon, a label with its subtitle and the trailing content (a row composable); a
 * disabled one is dimmed. On recomposition the runtime replays it through ButtonDispatchLambda
 * kind 1.
 */
@OptIn(ComposeCompilerApi::class)
fun ActionButton(
    modifier: Modifier,
    icon: Painter,
    label: String,
    subtitle: String,
    enabled: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, 1867241021)
    P.compose(composer) {
        // Only the alpha depends on enabled: 1 when enabled, 0.5 when not. Nothing here blocks
        // taps on a disabled row.
        Row(modifier.alpha(if (enabled) 1f else 0.5f), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
            // Weight 1 gives the text column the width left over, which pushes the trailing
            // content to the row's end.
            Column(Modifier.weight(1f)) {
                Text(label)
                Text(subtitle)
            }
            // The content runs with the row as its receiver and the current composer, with changed
            // passed as 0.
            content(this, currentComposer, 0)
        }
    }
    // endRestartGroup returns null when nothing the group read can change, and then no redraw
    // scope is registered.
    composer.endRestartGroup()?.updateScope(ButtonDispatchLambda(modifier, icon, label, subtitle, enabled, content, changed))
}
