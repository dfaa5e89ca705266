/*
 * Draws a fixed message and a Done button, reading no state from the store. Done dispatches Close.
 * Closing reaches the host only as an effect passed to onEffect.
 */
package ru.evtatia.sdk.auth.qrAuth.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** Tells that the other device is signed in; its only state is Content. */
@Composable
fun QrAuthSuccessScreen(store: MarchStoreFactory, onEffect: (QrAuthSuccess.Effect) -> Unit) {
    // Every effect is cast to QrAuthSuccess.Effect, so any other type throws.
    observeEffects(store.effects) { onEffect(it as QrAuthSuccess.Effect) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Вход выполнен", style = MaterialTheme.typography.titleLarge)
        Text("Можно продолжить на другом устройстве")
        Button(onClick = { store.dispatch(QrAuthSuccess.Action.Close) }) { Text("Готово") }
    }
}
