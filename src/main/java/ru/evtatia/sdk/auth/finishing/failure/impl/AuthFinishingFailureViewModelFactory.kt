/*
 * Builds the AuthFinishingFailure store through ModelMappers.createStore from its feature name,
 * initializer and business logic factory.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers

internal class AuthFinishingFailureViewModelFactory : ViewModelProvider.Factory {
    companion object {
        /**
         * Feature name handed to createStore.
         */
        private const val FEATURE_AUTH_FINISH_FAILURE = "AuthFinishingFailure"
    }

    /**
     * modelClass is not read; every call builds the same store.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModelMappers.createStore(
        FEATURE_AUTH_FINISH_FAILURE,
        AuthFinishingFailureInitializer,
        AuthFinishingFailureBusinessLogicFactory
    ) as T
}
