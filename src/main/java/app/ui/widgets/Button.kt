package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A pressable row (MultiSlotLambda kind 1): its title and subtitle run onClick, and the action
 * text runs onAction. tag names the row for tests and tools.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Button(
    title: CharSequence,
    subtitle: CharSequence,
    onClick: () -> Unit,
    action: String,
    onAction: () -> Unit,
    tag: String,
    composer: Composer,
    changed: Int
) = P.compose(composer) {
    Column(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick).padding(16.dp)) {
        Text(title.toString(), style = MaterialTheme.typography.titleMedium)
        Text(subtitle.toString(), style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onAction) { Text(action) }
    }
}
