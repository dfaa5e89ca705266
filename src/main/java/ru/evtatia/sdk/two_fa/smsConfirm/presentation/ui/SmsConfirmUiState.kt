package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * What the SMS code screen shows: loading, the code being entered (with why the last one was
 * refused), or a failure before any code was sent.
 */
sealed interface SmsConfirmUiState {
    object Init : SmsConfirmUiState

    // The scaffold's content (d_2) is handed only the state, so the code's callbacks travel in it:
    // a typed code goes to onInput, "send again" to onAction; enabled is false while a code is
    // checked or no attempts are left.
    data class Content(
        val description: String,
        val code: String,
        val codeLength: Int,
        val errorText: String?,
        val enabled: Boolean = true,
        val onInput: (String) -> Unit = {},
        val onAction: () -> Unit = {},
    ) : SmsConfirmUiState

    data class InitialError(
        val failureTitle: String,
        val failureDescription: String,
        val actionText: String,
        val onAction: () -> Unit,
    ) : SmsConfirmUiState
}
