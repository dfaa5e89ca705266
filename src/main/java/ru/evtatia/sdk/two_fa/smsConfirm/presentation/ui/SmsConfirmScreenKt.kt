package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import w.u0_2

/** The SMS screen's parts under the file class name the merged lambdas call them by. */
internal object SmsConfirmScreenKt {
    /** The code being entered, in the screen's scroll (ScreenContentLambda kind 6). */
    @Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ContentState(
        scroll: u0_2,
        state: SmsConfirmUiState.Content,
        onInput: (Any?) -> Unit,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int
    ) = P.compose(composer) { ContentState(scroll, state, onInput as (String) -> Unit, onAction) }

    /** The screen's `by` state read: whether it is loading (ScreenContentLambda kind 7). */
    @Suppress("FunctionName")
    fun `SmsConfirmScreen$lambda$2`(loading: State<*>): Boolean = loading.value as Boolean
}
