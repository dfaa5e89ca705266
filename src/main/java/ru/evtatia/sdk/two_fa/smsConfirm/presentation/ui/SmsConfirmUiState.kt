package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * What the SMS code screen shows: loading, the code being entered (with why the last one was
 * refused), or a failure before any code was sent.
 */
sealed interface SmsConfirmUiState {
    object Init : SmsConfirmUiState

    data class Content(
        val description: String,
        val code: String,
        val codeLength: Int,
        val errorText: String?,
    ) : SmsConfirmUiState

    data class InitialError(
        val failureTitle: String,
        val failureDescription: String,
        val actionText: String,
        val onAction: () -> Unit,
    ) : SmsConfirmUiState
}
