/*
 * Draws the sign-in failure message with Retry and Close buttons and passes each effect to
 * onEffect. OauthFailureBusinessLogic turns Retry into RetryOauth and Close into CloseScreen.
 */
package ru.evtatia.sdk.auth.oauth.failure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

@Composable
fun OauthFailureScreen(store: MarchStoreFactory, onEffect: (OauthFailure.Effect) -> Unit) {
    // Null until the store emits; Content is the only state it can then hold.
    val state by collectState(store.states, null) { it }
    // The cast assumes the store emits only OauthFailure effects.
    observeEffects(store.effects) { onEffect(it as OauthFailure.Effect) }
    // Nothing is drawn until the store shows its state.
    if (state != OauthFailure.State.Content) return
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Не удалось войти", style = MaterialTheme.typography.titleLarge)
        Text("Сервис входа не ответил. Попробуйте ещё раз.")
        // The screen does not change after a press; only the host reacts to the resulting effect.
        Button(onClick = { store.dispatch(OauthFailure.Action.Retry) }) { Text("Повторить") }
        TextButton(onClick = { store.dispatch(OauthFailure.Action.Close) }) { Text("Закрыть") }
    }
}
