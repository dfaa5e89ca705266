package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.lambdas.ScreenContentLambda

/** The SMS screen's parts under the file class name the merged lambdas call them by. */
internal object SmsConfirmScreenKt {
    /**
     * The code being entered, in the screen's scroll; it restarts through ScreenContentLambda
     * kind 6, which calls it again with the same arguments.
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun ContentState(
        scroll: ScrollState,
        state: SmsConfirmUiState.Content,
        onInput: (Any?) -> Unit,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        P.startRestartGroup(composer, -1019587962)
        P.compose(composer) { ContentStateBody(scroll, state, onInput as (String) -> Unit, onAction) }
        composer.endRestartGroup()?.updateScope(ScreenContentLambda(scroll, state, onInput, onAction, changed, 6))
    }

    /** The screen's `by` state read: whether it is loading (ScreenContentLambda kind 7). */
    @Suppress("FunctionName")
    fun `SmsConfirmScreen$lambda$2`(loading: State<*>): Boolean = loading.value as Boolean
}
