/*
 * Draws the failed sign-in screen with retry and close buttons, which dispatch Retry or Close to
 * the store. Events coming back from the store are forwarded to onEvent; the business logic turns
 * Retry into RetryFinishing and Close into CloseScreen.
 */
package ru.evtatia.sdk.auth.finishing.failure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.march.MarchStoreFactory

@Composable
fun AuthFinishingFailureScreen(store: MarchStoreFactory, onEvent: (AuthFinishingFailure.Event) -> Unit) {
    // The state is null until the store shows Init, so the early return below draws nothing until
    // then.
    val state by collectState(store.states, null) { it }
    // Keyed on store, so a new store restarts the loop. The loop reads the effects channel until
    // the channel closes or the screen leaves composition, casting each item to Event.
    LaunchedEffect(store) {
        for (event in store.effects.channel) onEvent(event as AuthFinishingFailure.Event)
    }
    // Nothing is drawn until the store shows its state.
    if (state != AuthFinishingFailure.State.Init) return
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Не удалось завершить вход", style = MaterialTheme.typography.titleLarge)
        Text("Попробуйте ещё раз.")
        Button(onClick = { store.dispatch(AuthFinishingFailure.Action.Retry) }) { Text("Повторить") }
        TextButton(onClick = { store.dispatch(AuthFinishingFailure.Action.Close) }) { Text("Закрыть") }
    }
}
