package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lambdas.ContentState

/**
 * The code from the letter: typed codes go to onInput, onAction asks for a new one, onHelp helps.
 * It runs through the facade, which restarts through ScreenContentLambda kind 5.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ContentState(
    state: EmailConfirmUiState.Content,
    onInput: (String) -> Unit,
    onAction: () -> Unit,
    onHelp: () -> Unit,
) = EmailConfirmScreenKt.ContentState(state, onInput as (Any?) -> Unit, onAction, onHelp, currentComposer, 0)

// The content itself, which the facade runs.
@Composable
internal fun ContentStateBody(
    state: EmailConfirmUiState.Content,
    onInput: (String) -> Unit,
    onAction: () -> Unit,
    onHelp: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Введите код из письма", style = MaterialTheme.typography.titleLarge)
        Text(state.description, style = MaterialTheme.typography.bodyMedium)
        EmailInputLambda("Код", "${state.codeLength} цифр", state.errorText != null, { onInput(it.take(state.codeLength)) }, 0)()
        state.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = onAction) { Text("Отправить новый код") }
        TextButton(onClick = onHelp) { Text("Не приходит код") }
    }
}

/** A text field that keeps what is typed and hands every edit to onValueChange. */
@Composable
internal fun InputView(label: String, hint: String, isError: Boolean, onValueChange: (String) -> Unit) {
    var text by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        label = { Text(label) },
        placeholder = { Text(hint) },
        isError = isError,
        modifier = Modifier.fillMaxWidth(),
    )
}
