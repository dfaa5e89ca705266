package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.form.FormTextField

/**
 * The code from the SMS, in the screen's scroll: typed codes go to onInput, onAction asks for a
 * new one. It runs through the facade, which restarts through ScreenContentLambda kind 6.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ContentState(scroll: ScrollState, state: SmsConfirmUiState.Content, onInput: (String) -> Unit, onAction: () -> Unit) =
    SmsConfirmScreenKt.ContentState(scroll, state, onInput as (Any?) -> Unit, onAction, currentComposer, 0)

// The content itself, which the facade runs.
@Composable
internal fun ContentStateBody(scroll: ScrollState, state: SmsConfirmUiState.Content, onInput: (String) -> Unit, onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth().verticalScroll(scroll).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Введите код из СМС", style = MaterialTheme.typography.titleLarge)
        Text(state.description, style = MaterialTheme.typography.bodyMedium)
        FormTextField(state.code, Modifier.fillMaxWidth(), state.codeLength, state.enabled, onInput)
        state.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = onAction) { Text("Отправить код ещё раз") }
    }
}
