/*
 * Renders the entry point's store as a spinner until loading fails, then as the failure text with
 * a retry button and a close button. Effects are passed on through onEffect after a cast, so the
 * store must emit only EntryPoint effects.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.exception.Failure

/** Loading the sign-in, or why it failed with a retry; effects go to onEffect. */
@Composable
internal fun EntryPointScreen(
    store: MarchStoreFactory,
    failureText: (Failure) -> String,
    onDismiss: () -> Unit,
    onEffect: (EntryPoint.Effect) -> Unit,
) {
    // The state starts as null, which falls into the spinner branch along with Init.
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as EntryPoint.Effect) }
    Column(Modifier.padding(16.dp)) {
        when (val shown = state) {
            is EntryPoint.State.InitialError -> {
                Text(failureText(shown.failure))
                // Retry goes back through the store as RestartLoadingContext, and the business
                // logic answers it by loading again.
                Button(onClick = { store.dispatch(EntryPoint.Action.RestartLoadingContext) }) { Text("Повторить") }
                TextButton(onClick = onDismiss) { Text("Закрыть") }
            }
            else -> CircularProgressIndicator()
        }
    }
}
