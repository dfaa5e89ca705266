/*
 * Draws the help screen from its store's state and hands the store's effects to onEffect. Nothing
 * is drawn until the state is a Content. The hint is then chosen by how the code was sent. The
 * support button, shown only when allowed, dispatches HelpClick to the store rather than acting
 * itself.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.domain.SessionType

/** Why the code may not come, and the way to support; effects go to onEffect. */
@Composable
internal fun ConfirmationHelpScreen(store: MarchStoreFactory, onBack: () -> Unit, onEffect: suspend (ConfirmationHelp.Effect) -> Unit) {
    // The state starts as null and the identity mapper passes each store state through unchanged.
    val state by collectState(store.states, null) { it }
    // Effects are observed before the early return below, so they still reach onEffect while
    // nothing is drawn. Any effect that is not a ConfirmationHelp.Effect fails the cast.
    observeEffects(store.effects) { onEffect(it as ConfirmationHelp.Effect) }
    val content = state as? ConfirmationHelp.State.Content ?: return
    Column(Modifier.padding(16.dp)) {
        Text("Не приходит код?")
        Text(
            when (content.sessionType) {
                // The when covers all three SessionType values, so a new value needs its own text
                // here.
                SessionType.SMS -> "Проверьте, что телефон в сети и номер указан верно. СМС может прийти с задержкой."
                SessionType.EMAIL -> "Проверьте папку «Спам». Письмо может прийти с задержкой."
                SessionType.PHONE_CALL -> "Проверьте, что телефон в сети и звонки не блокируются."
            }
        )
        if (content.isActionVisible) {
            Button(onClick = { store.dispatch(ConfirmationHelp.Action.HelpClick) }) { Text("Написать в поддержку") }
        }
        // Back calls onBack directly and does not go through the store.
        TextButton(onClick = onBack) { Text("Назад") }
    }
}
