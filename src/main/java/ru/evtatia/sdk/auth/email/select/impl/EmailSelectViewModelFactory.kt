package ru.evtatia.sdk.auth.email.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.select.EmailSelect
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.march.MarchStore

internal class EmailSelectViewModelFactory(
    private val interactor: EmailSelectInteractor,
    private val analyticsLogger: EmailSelectAnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        /**
         * Feature name passed to createStore to identify this store.
         */
        private const val FEATURE_EMAIL_SELECT = "EmailSelect"
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request gets the EmailSelect store, cast unchecked
        // to T.
        return ModelMappers.createStore(
            FEATURE_EMAIL_SELECT,
            EmailSelectInitializer,
            EmailSelectBusinessLogicFactory()
        ) as T
    }

    // Builds the business logic from the store's dependencies and this factory's collaborators.
    private inner class EmailSelectBusinessLogicFactory : (MarchStore) -> EmailSelectBusinessLogic {
        /**
         * Builds a new business logic for each store, from that store's showState, showEffect and
         * awaitAction.
         */
        override fun invoke(store: MarchStore): EmailSelectBusinessLogic {
            return EmailSelectBusinessLogic(
                store.showState,
                store.showEffect,
                store.awaitAction,
                interactor,
                analyticsLogger
            )
        }
    }
}
