/*
 * Draws the email-entry screen from the store's state and sends input back as actions. Typing
 * dispatches ChangeEmail, the button dispatches SendEmail, and a timer dispatches CheckExpiration
 * at expireAt. Effects are cast and passed to onEffect. Content shows the field and button, and
 * Loading shows the sent address with a spinner.
 */
package ru.evtatia.sdk.auth.email.enter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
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

@Composable
fun EmailEnterScreen(
    store: MarchStoreFactory,
    processType: Config.ProcessType,
    processId: String,
    expireAt: OffsetDateTime,
    onEffect: (EmailEnter.Effect) -> Unit,
) {
    // The state is null until the store shows one, and null falls into the else branch, so nothing
    // is drawn at first.
    val state by collectState(store.states, null) { it }
    // Kept here: the store's state comes back later than the keys are typed.
    var email by remember { mutableStateOf("") }
    observeEffects(store.effects) { onEffect(it as EmailEnter.Effect) }
    // Asks once the process is due to end.
    LaunchedEffect(expireAt) {
        // The wait is the time left until expireAt, e.g. 300000 ms when it is five minutes away. A
        // past expireAt gives a negative value, which is clamped to 0, so the check is sent at
        // once. A new expireAt cancels and restarts the wait.
        delay(Duration.between(OffsetDateTime.now(), expireAt).toMillis().coerceAtLeast(0))
        store.dispatch(EmailEnter.Action.CheckExpiration(processId, expireAt))
    }
    Column(Modifier.padding(16.dp)) {
        when (val shown = state) {
            is EmailEnter.State.Content -> {
                OutlinedTextField(
                    value = email,
                    onValueChange = {
                        email = it.trim()
                        store.dispatch(EmailEnter.Action.ChangeEmail(email))
                    },
                    label = { Text("Электронная почта") },
                    isError = shown.error != null,
                    supportingText = shown.error?.let { { Text(it) } },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                // SendEmail carries no address, because the business logic sends the email held in
                // its Content state. The button is enabled only while isValid is true.
                Button(onClick = { store.dispatch(EmailEnter.Action.SendEmail(processId, processType)) }, enabled = shown.isValid) {
                    Text("Получить код")
                }
            }
            is EmailEnter.State.Loading -> {
                Text(shown.email)
                CircularProgressIndicator()
            }
            else -> Unit
        }
    }
}
