/*
 * Screen state is either Init, before any content exists, or Content holding the texts and the
 * action's visibility.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

sealed interface ConfirmationHelpUiState {
    object Init : ConfirmationHelpUiState

    data class Content(
        val title: String,
        val description: String,
        val isActionVisible: Boolean
    ) : ConfirmationHelpUiState
}
