/*
 * Renders the email-code screen and turns user input into store actions. The store's state decides
 * which controls are enabled. Effects arrive through observeEffects, where the expiry dialog is
 * kept as local state and every other effect is passed to onEffect. A timer keyed on expireAt
 * dispatches CheckExpiration when the process is due to end.
 */
package ru.evtatia.sdk.auth.email.confirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** The code from the mail; the expiry dialog is shown here, every other effect goes to onEffect. */
@Composable
fun EmailConfirmScreen(
    store: MarchStoreFactory,
    processType: Config.ProcessType,
    processId: String,
    expireAt: OffsetDateTime,
    secretLength: Int,
    onEffect: (EmailConfirm.Effect) -> Unit,
) {
    // The state is null until the store emits, so before the first state busy is false and the
    // submit button stays disabled.
    val state by collectState(store.states, null) { it }
    // The typed text lives here rather than in the store, so Invalid, which carries no code, still
    // keeps what the user entered.
    var code by remember { mutableStateOf("") }
    var expired by remember { mutableStateOf(false) }
    observeEffects(store.effects) { effect ->
        if (effect is EmailConfirm.Effect.ShowExpireDialog) expired = true else onEffect(effect as EmailConfirm.Effect)
    }
    // Asks once the process is due to end.
    LaunchedEffect(expireAt) {
        // Waits for the time left until expireAt; a deadline already past gives a negative
        // duration, which is clamped to zero so the check runs at once. For example, expireAt 90 s
        // ahead waits 90000 ms.
        delay(Duration.between(OffsetDateTime.now(), expireAt).toMillis().coerceAtLeast(0))
        store.dispatch(EmailConfirm.Action.CheckExpiration(processType, processId, expireAt))
    }
    val busy = state is EmailConfirm.State.Progress
    Column(Modifier.padding(16.dp)) {
        Text("Введите код из письма")
        // Input is cut to secretLength before it is dispatched: with a length of 6, pasting 8
        // digits keeps the first 6. The field is locked while the code is with the service.
        OutlinedTextField(
            value = code,
            onValueChange = {
                code = it.take(secretLength)
                store.dispatch(EmailConfirm.Action.CodeChanged(code, secretLength))
            },
            enabled = !busy,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )
        if (busy) CircularProgressIndicator()
        // Only a Valid state enables the button, so it stays off while the code is partial, while
        // it is being checked, and before the first state arrives.
        Button(onClick = { store.dispatch(EmailConfirm.Action.Submit(processId)) }, enabled = state is EmailConfirm.State.Valid) {
            Text("Подтвердить")
        }
        TextButton(onClick = { store.dispatch(EmailConfirm.Action.Retry(processId)) }, enabled = !busy) { Text("Отправить код ещё раз") }
        TextButton(onClick = { store.dispatch(EmailConfirm.Action.Forgot(processId)) }, enabled = !busy) { Text("Нет доступа к почте") }
        TextButton(onClick = { store.dispatch(EmailConfirm.Action.ChangeEmail) }, enabled = !busy) { Text("Изменить адрес") }
        // Help stays enabled during Progress; the logic then shows help and checks the code again.
        TextButton(onClick = { store.dispatch(EmailConfirm.Action.Help) }) { Text("Помощь") }
    }
    if (expired) {
        // The dialog cannot be dismissed from outside; only its button clears the flag and
        // dispatches Reset, which the logic turns into Invalid plus a reset effect.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { expired = false; store.dispatch(EmailConfirm.Action.Reset) }) { Text("Начать заново") }
            },
            text = { Text("Время на подтверждение вышло") },
        )
    }
}
