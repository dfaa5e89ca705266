/*
 * Builds the help screen's store as a ViewModel. The first block starts from Content, which
 * carries the session type and whether the action is visible, and queues one step that shows it.
 * The second block wires ConfirmationHelpBusinessLogic to showState and showEffect for every later
 * action.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.two_fa.domain.SessionType

internal class ConfirmationHelpViewModelFactory(
    private val sessionType: SessionType,
    private val isActionVisible: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_CONFIRMATION_HELP, {
            val scope = MarchScope(ConfirmationHelp.State.Content(sessionType, isActionVisible))
            // The step reads scope.state when it runs, so it shows the Content built just above.
            scope.addStep { showState(scope.state) }
            Outcome(scope.sources, scope.state)
        }) {
            ConfirmationHelpBusinessLogic(showState = showState, showEffect = showEffect)
        } as T

    private companion object {
        const val FEATURE_CONFIRMATION_HELP = "ConfirmationHelp"
    }
}
