/*
 * Draws whichever phone-step state the store holds and turns each tap into an action, passing
 * effects to onEffect. PreLoad asks the store to check the process, Content holds the typed number
 * until Next sends it, Countries lists Country.all for picking, Loaded asks to confirm the number,
 * and Error offers a restart. A null state draws nothing inside the column.
 */
package ru.evtatia.sdk.auth.phone.enter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** The phone step of the sign-in process [process]. */
@Composable
fun PhoneEnterScreen(store: MarchStoreFactory, process: EnrollmentProcess, onEffect: (PhoneEnter.Effect) -> Unit) {
    // Null until the store emits; the else branch below covers that case.
    val state by collectState(store.states, null) { it }
    // The cast assumes this store emits only PhoneEnter effects.
    observeEffects(store.effects) { onEffect(it as PhoneEnter.Effect) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (val s = state) {
            PhoneEnter.State.PreLoad -> {
                // Keyed on process, so the check is sent once per process while PreLoad stays
                // shown, not on every recomposition.
                LaunchedEffect(process) { store.dispatch(PhoneEnter.Action.CheckExpiration(process)) }
                CircularProgressIndicator()
            }
            PhoneEnter.State.Progress -> CircularProgressIndicator()
            is PhoneEnter.State.Content -> {
                // Reset when the process changes. Each time this branch enters composition, for
                // example after the country list, it starts again from s.phone, which is the
                // number last sent with SetPhone.
                var phone by remember(s.process) { mutableStateOf(s.phone) }
                Text("Номер телефона", style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = { store.dispatch(PhoneEnter.Action.ShowCountries) }) {
                    // Tapping the country asks the store for the list; the number in the field is
                    // not sent with it.
                    Text("${s.selectedCountry.name} ${s.selectedCountry.prefix}")
                }
                OutlinedTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    label = { Text("Номер") },
                    isError = s.error != null,
                    supportingText = s.error?.let { { Text(it) } },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The raw text goes out; PhoneEnterBusinessLogic checks its characters and length
                // and shows any error here.
                Button(onClick = { store.dispatch(PhoneEnter.Action.SetPhone(s.process.processId, phone)) }) {
                    Text("Далее")
                }
            }
            is PhoneEnter.State.Countries -> {
                Text("Страна", style = MaterialTheme.typography.titleLarge)
                for (country in Country.all) {
                    // Picking a row returns to the content with that country and the error
                    // cleared.
                    Row(Modifier.fillMaxWidth().clickable { store.dispatch(PhoneEnter.Action.SelectCountry(country)) }.padding(8.dp)) {
                        Text("${country.name} ${country.prefix}")
                    }
                }
            }
            is PhoneEnter.State.Loaded -> {
                Text("Отправим код на ${s.phone}")
                // Sends the process id of the Loaded state, not the screen's process parameter.
                Button(onClick = { store.dispatch(PhoneEnter.Action.ConfirmPhone(s.process.processId)) }) {
                    Text("Получить код")
                }
            }
            is PhoneEnter.State.Error -> {
                // A failure without a message falls back to a generic text.
                Text(s.failure.message ?: "Что-то пошло не так")
                Button(onClick = { store.dispatch(PhoneEnter.Action.Reset) }) { Text("Начать заново") }
            }
            else -> Unit
        }
    }
}
