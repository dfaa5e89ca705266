/*
 * Draws the phone-call confirmation for whatever state the store holds and sends the user's input
 * back only as actions. The typed code lives in local remembered state and is reported on every
 * change, and the store decides when the code is whole. The button for changing the method appears
 * only when Content or Error names a next session type.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** The call screen's content for a state; what the user does goes to dispatch. */
@Composable
fun PhoneCallContent(state: PhoneCall.State?, dispatch: (PhoneCall.Action) -> Unit) {
    // This value survives recompositions of this call, so a state change does not wipe what was
    // typed, and only the call-again button clears it.
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val next = when (val s = state) {
            is PhoneCall.State.Content, is PhoneCall.State.Error -> {
                val error = s as? PhoneCall.State.Error
                val content = s as? PhoneCall.State.Content
                // The branch matched Content or Error, so whenever content is null, error is set.
                val session = content?.session ?: error!!.session
                Text("Вам позвонят. Введите последние ${session.codeLength} цифры номера", style = MaterialTheme.typography.titleLarge)
                OutlinedTextField(
                    value = code,
                    onValueChange = {
                        code = it.take(session.codeLength)
                        dispatch(PhoneCall.Action.CodeChanged(code))
                    },
                    isError = error != null,
                    supportingText = error?.let {
                        // While attempts remain, the refusal message is shown with the count of
                        // tries left. At zero, the user is told to order a new call and the field
                        // below is disabled.
                        val text = if (it.session.attemptsLeft > 0) "${it.failure.message}. Осталось попыток: ${it.session.attemptsLeft}"
                        else "Попытки закончились, закажите новый звонок"
                        { Text(text) }
                    },
                    enabled = error == null || error.session.attemptsLeft > 0,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The local code is cleared here because the store's state does not feed the
                // field's value.
                TextButton(onClick = { code = ""; dispatch(PhoneCall.Action.RestartSession) }) { Text("Позвонить ещё раз") }
                content?.nextSessionType ?: error?.nextSessionType
            }
            is PhoneCall.State.InitialError -> {
                Text(s.failure.message ?: "Не удалось заказать звонок")
                Button(onClick = { dispatch(PhoneCall.Action.RestartSession) }) { Text("Попробовать ещё раз") }
                null
            }
            else -> {
                Text("Заказываем звонок")
                CircularProgressIndicator()
                null
            }
        }
        if (next != null) {
            TextButton(onClick = { dispatch(PhoneCall.Action.ChangeSessionType) }) { Text("Другой способ подтверждения") }
        }
    }
}
