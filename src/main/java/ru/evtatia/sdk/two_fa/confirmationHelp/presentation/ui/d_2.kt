package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState
import ru.evtatia.sdk.two_fa.utils.InitState
import ru.evtatia.sdk.two_fa.utils.InitialErrorState

/**
 * The scaffold's content of the SMS screen with its help action (ScreenContentLambda kind 7
 * builds kind 2): the state inside the scaffold's padding, and "no code" opening the help.
 */
@Suppress("ClassName")
class d_2(
    private val state: SmsConfirmUiState,
    private val onHelp: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = P.compose(composer) {
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            when (val s = state) {
                is SmsConfirmUiState.Init -> InitState()
                is SmsConfirmUiState.InitialError -> InitialErrorState(s.failureDescription, s.actionText, s.failureTitle, s.onAction)
                is SmsConfirmUiState.Content -> {
                    Text(s.description, style = MaterialTheme.typography.bodyMedium)
                    s.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    TextButton(onClick = onHelp) { Text("Не приходит код") }
                }
            }
        }
    }
}
