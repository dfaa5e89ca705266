package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonWithIndicatorLambda

/** A titled group of the payment option list. */
data class OptionList(val title: String)

/** Whether an option row is the one chosen. */
enum class OptionState { Default, Selected }

/**
 * One option of the list: a radio mark and its text, the whole row clickable while enabled. On
 * recomposition the runtime replays it through ButtonWithIndicatorLambda kind 1.
 */
@OptIn(ComposeCompilerApi::class)
fun OptionRow(
    text: String,
    enabled: Boolean,
    state: OptionState,
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1642402387)
    P.compose(composer) {
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = state == OptionState.Selected, onClick = null, enabled = enabled)
            Text(text, Modifier.padding(start = 12.dp))
        }
    }
    composer.endRestartGroup()?.updateScope(ButtonWithIndicatorLambda(text, enabled, state, modifier, onClick, changed))
}
