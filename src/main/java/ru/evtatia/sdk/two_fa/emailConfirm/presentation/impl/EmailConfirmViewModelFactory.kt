/*
 * Creates the email confirmation store as a ViewModel. The first block sets the opening state and
 * steps. The second builds EmailConfirmBusinessLogic over the store's showState, showEffect and
 * awaitAction to handle every later action. The cast to T assumes the caller asks for the store's
 * own type.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class EmailConfirmViewModelFactory(
    private val processId: String,
    private val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirm.AnalyticsLogger?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(
            FEATURE_EMAIL_CONFIRM,
            { store ->
                // The code is mailed as soon as the screen opens.
                val scope = MarchScope(EmailConfirm.State.Init(processId))
                // Init is shown before the session start is queued, so progress appears while the
                // code is sent; the start's Action then reaches init, which moves to Content or
                // InitialError.
                scope.addStep { store.showState(scope.state) }
                scope.addStep { interactor.startAuthSession(processId) }
                Outcome(scope.sources, scope.state)
            }
        ) { store ->
            EmailConfirmBusinessLogic(
                showState = store.showState,
                showEffect = store.showEffect,
                source = store.awaitAction,
                interactor = interactor,
                analyticsLogger = analyticsLogger
            )
        } as T

    private companion object {
        /**
         * The feature name passed to createStore, distinct from the help screen's name.
         */
        const val FEATURE_EMAIL_CONFIRM = "TwoFaEmailConfirm"
    }
}
