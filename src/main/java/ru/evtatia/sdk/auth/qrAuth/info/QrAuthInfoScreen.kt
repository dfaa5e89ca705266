/*
 * Draws the QR sign-in question from the store's state and hands every store effect to the host
 * through onEffect. Until the store emits, the state is null, and the else branch draws nothing.
 * In Loading, the screen itself dispatches Load with the scanned process id. Content shows the
 * device with Accept and Cancel, or a spinner while accepting. Error shows the failure and a Close
 * button.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** Asks whether to sign in the device that showed the QR code of [processId]. */
@Composable
fun QrAuthInfoScreen(store: MarchStoreFactory, processId: String, onEffect: (QrAuthInfo.Effect) -> Unit) {
    // The identity mapper keeps the state as emitted. Null is the value before the first emission.
    val state by collectState(store.states, null) { it }
    // Effects are cast to QrAuthInfo.Effect, so any other type throws.
    observeEffects(store.effects) { onEffect(it as QrAuthInfo.Effect) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (val s = state) {
            QrAuthInfo.State.Loading -> {
                // Keyed on processId, this dispatches once while Loading stays composed. It
                // dispatches again if processId changes, or if Loading leaves and returns.
                LaunchedEffect(processId) { store.dispatch(QrAuthInfo.Action.Load(processId)) }
                CircularProgressIndicator()
            }
            is QrAuthInfo.State.Content -> {
                Text("Войти на устройстве?", style = MaterialTheme.typography.titleLarge)
                Text(s.request.device)
                // While inProgress, the buttons give way to the spinner, so Accept cannot be
                // tapped twice during the request.
                if (s.inProgress) {
                    CircularProgressIndicator()
                } else {
                    Button(onClick = { store.dispatch(QrAuthInfo.Action.Accept) }) { Text("Войти") }
                    OutlinedButton(onClick = { store.dispatch(QrAuthInfo.Action.Close) }) { Text("Отмена") }
                }
            }
            is QrAuthInfo.State.Error -> {
                // A failure with a null message falls back to the generic text.
                Text(s.failure.message ?: "Что-то пошло не так")
                Button(onClick = { store.dispatch(QrAuthInfo.Action.Close) }) { Text("Закрыть") }
            }
            else -> Unit
        }
    }
}
