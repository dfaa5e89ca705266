/*
 * Renders the email code screen straight from the store. States are collected with null as the
 * start value, and effects are cast to EmailConfirm.Effect and passed to onEffect. User input is
 * turned into dispatched actions. Content and Error share one input view, and Error adds a message
 * built from the failure and the attempts left. InitialError shows a retry and a help button, and
 * anything else, including the null before the first state, shows progress.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ContentState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState
import ru.evtatia.sdk.two_fa.utils.InitialErrorState

/** The second factor by email: the code from the letter. */
@Composable
fun EmailConfirmScreen(store: MarchStoreFactory, onEffect: (EmailConfirm.Effect) -> Unit) {
    val state by collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as EmailConfirm.Effect) }
    // A new code starts with an empty field.
    var resends by remember { mutableStateOf(0) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (val s = state) {
            is EmailConfirm.State.Content, is EmailConfirm.State.Error -> {
                // In this branch exactly one of the two casts succeeds, so error!! is only reached
                // when s is Error.
                val error = s as? EmailConfirm.State.Error
                val session = (s as? EmailConfirm.State.Content)?.session ?: error!!.session
                val code = (s as? EmailConfirm.State.Content)?.confirmCode ?: error!!.confirmCode
                val errorText = error?.let {
                    // With attemptsLeft 2 the failure message is followed by the count 2; at 0 or
                    // below, a fixed request for a new code replaces it.
                    if (it.session.attemptsLeft > 0) "${it.failure.message}. Осталось попыток: ${it.session.attemptsLeft}"
                    else "Попытки закончились, запросите новый код"
                }
                // A resend bumps resends and so changes the key, which drops everything
                // ContentState remembered and recreates it empty.
                key(resends) {
                    ContentState(
                        EmailConfirmUiState.Content("Код отправлен на почту", code, session.codeLength, errorText),
                        { store.dispatch(EmailConfirm.Action.CodeChanged(it)) },
                        { resends++; store.dispatch(EmailConfirm.Action.RestartSession) },
                        { store.dispatch(EmailConfirm.Action.ShowHelp) },
                    )
                }
            }
            is EmailConfirm.State.InitialError -> {
                // A failure without a message falls back to a generic retry text; retrying
                // dispatches RestartSession, which the logic turns back into Init.
                InitialErrorState(s.failure.message ?: "Попробуйте ещё раз", "Попробовать ещё раз", "Не удалось отправить код") {
                    store.dispatch(EmailConfirm.Action.RestartSession)
                }
                TextButton(onClick = { store.dispatch(EmailConfirm.Action.ShowHelp) }) { Text("Не приходит код") }
            }
            else -> {
                Text("Отправляем код на почту")
                CircularProgressIndicator()
            }
        }
    }
}
