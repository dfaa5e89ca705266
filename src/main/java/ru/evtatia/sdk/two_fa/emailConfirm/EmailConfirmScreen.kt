package ru.evtatia.sdk.two_fa.emailConfirm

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
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** The second factor by email: the code from the letter. */
@Composable
fun EmailConfirmScreen(store: MarchStoreFactory, onEffect: (EmailConfirm.Effect) -> Unit) {
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as EmailConfirm.Effect) }
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (val s = state) {
            is EmailConfirm.State.Content, is EmailConfirm.State.Error -> {
                val error = s as? EmailConfirm.State.Error
                val session = (s as? EmailConfirm.State.Content)?.session ?: error!!.session
                Text("Введите код из письма", style = MaterialTheme.typography.titleLarge)
                OutlinedTextField(
                    value = code,
                    onValueChange = {
                        code = it.take(session.codeLength)
                        store.dispatch(EmailConfirm.Action.CodeChanged(code))
                    },
                    isError = error != null,
                    supportingText = error?.let {
                        val text = if (it.session.attemptsLeft > 0) "${it.failure.message}. Осталось попыток: ${it.session.attemptsLeft}"
                        else "Попытки закончились, запросите новый код"
                        { Text(text) }
                    },
                    enabled = error == null || error.session.attemptsLeft > 0,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth(),
                )
                TextButton(onClick = { code = ""; store.dispatch(EmailConfirm.Action.RestartSession) }) {
                    Text("Отправить новый код")
                }
            }
            is EmailConfirm.State.InitialError -> {
                Text(s.failure.message ?: "Не удалось отправить код")
                Button(onClick = { store.dispatch(EmailConfirm.Action.RestartSession) }) { Text("Попробовать ещё раз") }
            }
            else -> {
                Text("Отправляем код на почту")
                CircularProgressIndicator()
            }
        }
        if (state != null && state !is EmailConfirm.State.Init) {
            TextButton(onClick = { store.dispatch(EmailConfirm.Action.ShowHelp) }) { Text("Не приходит код") }
        }
    }
}
