package ru.evtatia.sdk.two_fa.smsConfirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** The code from the SMS; a whole code is sent at once. Effects go to onEffect. */
@Composable
fun SmsConfirmScreen(store: MarchStoreFactory, onEffect: (SmsConfirm.Effect) -> Unit) {
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as SmsConfirm.Effect) }
    LaunchedEffect(store) { store.dispatch(SmsConfirm.Action.SendAnalyticsForScreen) }
    Column(Modifier.padding(16.dp)) {
        when (val shown = state) {
            is SmsConfirm.State.InitialError -> {
                Text(shown.failure.message ?: "Не удалось отправить СМС")
                Button(onClick = { store.dispatch(SmsConfirm.Action.RestartSession) }) { Text("Повторить") }
            }
            is SmsConfirm.State.Content, is SmsConfirm.State.Confirm, is SmsConfirm.State.Error -> {
                val (code, session) = when (shown) {
                    is SmsConfirm.State.Content -> shown.code to shown.session
                    is SmsConfirm.State.Confirm -> shown.confirmCode to shown.session
                    else -> (shown as SmsConfirm.State.Error).code to shown.session
                }
                Text("Введите код из СМС")
                OutlinedTextField(
                    value = code,
                    onValueChange = { store.dispatch(SmsConfirm.Action.CodeChanged(it.take(session.codeLength))) },
                    enabled = shown !is SmsConfirm.State.Confirm && session.attemptsLeft > 0,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                if (shown is SmsConfirm.State.Error) {
                    Text("${shown.failure.message}. Осталось попыток: ${shown.session.attemptsLeft}")
                }
                if (shown is SmsConfirm.State.Confirm) CircularProgressIndicator()
                TextButton(onClick = { store.dispatch(SmsConfirm.Action.RestartSession) }) { Text("Отправить код ещё раз") }
                TextButton(onClick = { store.dispatch(SmsConfirm.Action.ShowHelp) }) { Text("Не приходит код?") }
            }
            else -> CircularProgressIndicator()
        }
    }
}
