/*
 * A Compose button that shows an icon beside a column of two texts, the label above the subtitle.
 * It opens a restart group and draws the material Button inside a P.compose block. After
 * endRestartGroup it registers ButtonDispatchLambda with all its arguments, so a replay draws the
 * button the same way.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonDispatchLambda

/**
 * A way to pay as a button: its icon, name and a subtitle. On recomposition the runtime replays it
 * through ButtonDispatchLambda kind 2.
 */
@OptIn(ComposeCompilerApi::class)
fun PaymentButton(
    label: String,
    modifier: Modifier,
    subtitle: String,
    icon: Painter,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -482134853)
    P.compose(composer) {
        androidx.compose.material.Button(onClick = onClick, modifier = modifier, enabled = enabled) {
            // The 12 dp end padding keeps the icon apart from the text. A null contentDescription
            // leaves the icon unannounced by accessibility services.
            Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
            // weight(1f) gives the column the rest of the row's width, so long text wraps instead
            // of pushing past the button.
            Column(Modifier.weight(1f)) {
                Text(label)
                Text(subtitle)
            }
        }
    }
    composer.endRestartGroup()?.updateScope(ButtonDispatchLambda(label, modifier, subtitle, icon, enabled, onClick, changed))
}
