/*
 * Draws the name form from the store's states, sends the typed name with the screen's access
 * token, and forwards each effect to onEffect. The text stays in the composable until Save is
 * pressed, so the store only sees it in SetNickname.
 */
package ru.evtatia.sdk.auth.nickname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** Asks for the display name of the account that [accessToken] signs in to. */
@Composable
fun NicknameScreen(store: MarchStoreFactory, accessToken: String, onEffect: (Nickname.Effect) -> Unit) {
    // Starts as null until the store emits its first state.
    val state by collectState(store.states, null) { it }
    // The cast assumes this store emits only Nickname effects.
    observeEffects(store.effects) { onEffect(it as Nickname.Effect) }
    // Nothing is drawn until the first Content arrives.
    val content = state as? Nickname.State.Content ?: return
    // Seeded once from the first Content; later states, such as one holding the trimmed name after
    // a check, don't replace what the user typed.
    var nickname by remember { mutableStateOf(content.nickname) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Как вас называть?", style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = nickname,
            onValueChange = { nickname = it },
            label = { Text("Имя") },
            isError = content.error != null,
            supportingText = content.error?.let { { Text(it) } },
            enabled = !content.inProgress,
            modifier = Modifier.fillMaxWidth(),
        )
        // While the call runs, the button becomes a spinner and the field is disabled, so the name
        // can't be sent a second time.
        if (content.inProgress) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { store.dispatch(Nickname.Action.SetNickname(accessToken, nickname)) }) {
                Text("Сохранить")
            }
        }
    }
}
