/*
 * Lists the suggested addresses as buttons and dispatches SelectEmail with the chosen id. Effects
 * go to onEffect, and a timer dispatches CheckExpiration when expireAt is reached.
 */
package ru.evtatia.sdk.auth.email.select

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/** suggestions: the offered addresses by their ids. */
@Composable
fun EmailSelectScreen(
    store: MarchStoreFactory,
    processId: String,
    expireAt: OffsetDateTime,
    suggestions: Map<String, String>,
    onEffect: (EmailSelect.Effect) -> Unit,
) {
    // The state starts as null, so before the store shows a state no button is enabled and no
    // spinner is drawn.
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as EmailSelect.Effect) }
    // Asks once the process is due to end.
    LaunchedEffect(expireAt) {
        // The wait is the time left until expireAt in milliseconds, clamped to 0 once it has
        // passed. It restarts when expireAt changes.
        delay(Duration.between(OffsetDateTime.now(), expireAt).toMillis().coerceAtLeast(0))
        store.dispatch(EmailSelect.Action.CheckExpiration(processId, expireAt))
    }
    Column(Modifier.padding(16.dp)) {
        Text("Выберите почту")
        // Buttons follow the map's iteration order, and the id, not the displayed address, goes
        // into the action.
        for ((id, email) in suggestions) {
            TextButton(onClick = { store.dispatch(EmailSelect.Action.SelectEmail(processId, id)) }, enabled = state is EmailSelect.State.Initial) {
                Text(email)
            }
        }
        if (state is EmailSelect.State.Progress) CircularProgressIndicator()
    }
}
