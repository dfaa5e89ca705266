/*
 * Renders the SMS confirmation store. It collects the store's state and passes each effect to
 * onEffect, cast to SmsConfirm.Effect. It maps the current state to a SmsConfirmUiState whose
 * callbacks dispatch actions back into the store. Init, and any state not listed, shows as
 * SmsConfirmUiState.Init. InitialError offers a retry, and Content, Confirm and Error share one
 * content form.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ui.lambdas.ScreenContentLambda
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState

/**
 * The code from the SMS; a whole code is sent at once. The kit's scaffold (ScreenContentLambda
 * kind 7) shows it: back goes to onBack, effects go to onEffect.
 */
@Composable
fun SmsConfirmScreen(
    store: MarchStoreFactory,
    failureText: (Failure) -> String,
    onBack: () -> Unit,
    onEffect: (SmsConfirm.Effect) -> Unit,
) {
    val state = collectState(store.states, null) { it }
    observeEffects(store.effects) { onEffect(it as SmsConfirm.Effect) }
    // The effect is keyed on store, so the screen analytics action is dispatched once per store
    // and not on each recomposition.
    LaunchedEffect(store) { store.dispatch(SmsConfirm.Action.SendAnalyticsForScreen) }
    // A whole code being checked shows as the scaffold's progress line.
    val loading = remember(state) { derivedStateOf { state.value is SmsConfirm.State.Confirm } }
    val content = ScreenContentLambda(onBack, 0, loading, uiState(state.value, failureText, store::dispatch), {
        store.dispatch(SmsConfirm.Action.ShowHelp)
    })
    X.d_2.b(-1384946123, currentComposer, content).invoke(currentComposer, 0)
}

// The store's state as the scaffold's content shows it.
private fun uiState(shown: Any?, failureText: (Failure) -> String, dispatch: (Any?) -> Unit): SmsConfirmUiState = when (shown) {
    is SmsConfirm.State.InitialError ->
        SmsConfirmUiState.InitialError("Не удалось отправить СМС", failureText(shown.failure), "Повторить") {
            dispatch(SmsConfirm.Action.RestartSession)
        }
    is SmsConfirm.State.Content, is SmsConfirm.State.Confirm, is SmsConfirm.State.Error -> {
        // Confirm keeps the typed code in confirmCode, so each of the three states gives up its
        // code and session as one pair.
        val (code, session) = when (shown) {
            is SmsConfirm.State.Content -> shown.code to shown.session
            is SmsConfirm.State.Confirm -> shown.confirmCode to shown.session
            else -> (shown as SmsConfirm.State.Error).code to shown.session
        }
        // Input is disabled while a code is being confirmed or when attemptsLeft is 0; an Error
        // with 2 attempts left stays enabled. A typed string of 8 characters with codeLength 6 is
        // cut to its first 6 before CodeChanged.
        SmsConfirmUiState.Content(
            "Код из ${session.codeLength} цифр",
            code,
            session.codeLength,
            (shown as? SmsConfirm.State.Error)?.let { "${it.failure.message}. Осталось попыток: ${it.session.attemptsLeft}" },
            shown !is SmsConfirm.State.Confirm && session.attemptsLeft > 0,
            { dispatch(SmsConfirm.Action.CodeChanged(it.take(session.codeLength))) },
            { dispatch(SmsConfirm.Action.RestartSession) },
        )
    }
    else -> SmsConfirmUiState.Init
}
