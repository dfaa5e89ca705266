/*
 * Draws the SMS confirmation screen's body inside the scaffold's padding, as a callable object
 * that the scaffold invokes. The state chooses one of three views: a loader, an error with a retry
 * action, or the code-entry content. Only the content branch adds the button for a code that does
 * not arrive, and that button calls onHelp.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.ContentState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState
import ru.evtatia.sdk.two_fa.utils.InitState
import ru.evtatia.sdk.two_fa.utils.InitialErrorState

/**
 * The scaffold's content of the SMS screen with its help action (ScreenContentLambda kind 7
 * builds kind 2): the state inside the scaffold's padding, and "no code" opening the help.
 */
class SmsHelpContent(
    private val state: SmsConfirmUiState,
    private val onHelp: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = P.compose(composer) {
        Column(Modifier.padding(padding)) {
            // Copying state into s lets each branch smart-cast it and read that variant's fields.
            when (val s = state) {
                is SmsConfirmUiState.Init -> InitState()
                is SmsConfirmUiState.InitialError -> InitialErrorState(s.failureDescription, s.actionText, s.failureTitle, s.onAction)
                is SmsConfirmUiState.Content -> {
                    ContentState(rememberScrollState(), s, s.onInput, s.onAction)
                    // Placed after ContentState in the same column, so the help button sits below
                    // the code entry.
                    TextButton(onClick = onHelp, modifier = Modifier.padding(horizontal = 16.dp)) { Text("Не приходит код?") }
                }
            }
        }
    }
}
