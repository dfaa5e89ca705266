/*
 * Draws the not-found screen, showing a spinner while a call runs and otherwise the message with
 * Register, SignIn and Close buttons, and passes each store effect to onEffect. Each button only
 * dispatches its action; OauthNotFoundBusinessLogic decides what follows.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
fun OauthNotFoundScreen(store: MarchStoreFactory, onEffect: (OauthNotFound.Effect) -> Unit) {
    // Null until the store emits its first state.
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as OauthNotFound.Effect) }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null state neither branch matches and the column stays empty.
        when (state) {
            // Progress replaces all the buttons, so no second Register or SignIn can be sent while
            // the service answers.
            OauthNotFound.State.Progress -> CircularProgressIndicator()
            OauthNotFound.State.Content -> {
                Text("Аккаунт не найден", style = MaterialTheme.typography.titleLarge)
                Text("Этот вход не связан ни с одним аккаунтом. Зарегистрируйтесь или войдите другим способом.")
                // Register and SignIn both switch the store to Progress and start a service call.
                Button(onClick = { store.dispatch(OauthNotFound.Action.Register) }) { Text("Зарегистрироваться") }
                OutlinedButton(onClick = { store.dispatch(OauthNotFound.Action.SignIn) }) { Text("Войти другим способом") }
                TextButton(onClick = { store.dispatch(OauthNotFound.Action.Close) }) { Text("Закрыть") }
            }
        }
    }
}
