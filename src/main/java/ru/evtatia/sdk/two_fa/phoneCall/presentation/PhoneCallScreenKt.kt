package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.ui.lambdas.NavigationScreenLambda
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallContent

/** The call screen's state as a screen is handed it: the store's state and where actions go. */
data class PhoneCallUiState(val state: PhoneCall.State?, val dispatch: (PhoneCall.Action) -> Unit)

/** The call screen under the file class name NavigationScreenLambda calls it by. */
object PhoneCallScreenKt {
    /**
     * The screen for uiState: back goes to onBack, and the store's effects are read off effects
     * (a confirmed code ends the flow through onFinish, another way to confirm opens through
     * onNextSession). It restarts through NavigationScreenLambda's last kind, which calls it
     * again with the same arguments.
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("FunctionName")
    fun PhoneCallScreen(
        uiState: PhoneCallUiState,
        effects: ReceiveChannel<Any?>,
        onBack: () -> Unit,
        onFinish: () -> Unit,
        onNextSession: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        P.startRestartGroup(composer, -1793605120)
        P.compose(composer) {
            BackHandler(onBack = onBack)
            LaunchedEffect(effects) {
                for (effect in effects) {
                    when (effect) {
                        PhoneCall.Effect.ConfirmSuccess -> onFinish()
                        is PhoneCall.Effect.OpenNextAvailableSession -> effect.nextSessionType?.let(onNextSession)
                        else -> Unit
                    }
                }
            }
            PhoneCallContent(uiState.state, uiState.dispatch)
        }
        composer.endRestartGroup()?.updateScope(NavigationScreenLambda(uiState, effects, onBack, onFinish, onNextSession, changed, 3))
    }
}
