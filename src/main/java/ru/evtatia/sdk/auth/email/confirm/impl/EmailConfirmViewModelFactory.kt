/*
 * Builds the email-confirmation store as the screen's ViewModel. createStore gets the feature
 * name, an initializer that sets the starting state, and a lambda that wires the interactor and
 * the optional analytics logger into EmailConfirmBusinessLogic.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class EmailConfirmViewModelFactory(
    private val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirmAnalyticsLogger?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_EMAIL_CONFIRM, EmailConfirmInitializer) {
            EmailConfirmBusinessLogic(
                showState = showState,
                showEffect = showEffect,
                source = awaitAction,
                interactor = interactor,
                analyticsLogger = analyticsLogger
            )
        } as T

    // Starts with no code typed; StoreActionHandler shows it.
    private object EmailConfirmInitializer : (MarchStore) -> Outcome {
        /**
         * The scope begins in State.Invalid, and StoreActionHandler is applied to it before the
         * Outcome takes the scope's sources and state.
         */
        override fun invoke(store: MarchStore): Outcome {
            val scope = MarchScope(EmailConfirm.State.Invalid)
            StoreActionHandler(store)(scope)
            return Outcome(scope.sources, scope.state)
        }
    }

    private companion object {
        const val FEATURE_EMAIL_CONFIRM = "EmailConfirm"
    }
}
