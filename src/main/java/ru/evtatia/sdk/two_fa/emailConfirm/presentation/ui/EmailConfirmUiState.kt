package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/**
 * What the e-mail code screen shows: loading, the code being entered (with why the last one was
 * refused), or a failure before any code was sent.
 */
sealed interface EmailConfirmUiState {
    object Init : EmailConfirmUiState

    data class Content(
        val description: String,
        val code: String,
        val codeLength: Int,
        val errorText: String?,
    ) : EmailConfirmUiState

    data class InitialError(
        val titleText: String,
        val subtitleText: String,
        val actionText: String,
        val onAction: () -> Unit,
    ) : EmailConfirmUiState
}
