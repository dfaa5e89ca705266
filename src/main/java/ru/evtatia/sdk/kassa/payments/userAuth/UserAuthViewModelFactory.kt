package ru.evtatia.sdk.kassa.payments.userAuth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.mapping.MappingFunction
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers

/** Restores the sign-in saved under key as soon as the store starts. */
internal class UserAuthViewModelFactory(
    private val authDataLoader: AuthDataLoader,
    private val key: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val store = ModelMappers.createStore(
            FEATURE_USER_AUTH,
            // Loading, waiting for the first action (MappingFunction kind 13).
            MappingFunction.userAuthViewModelFactory
        ) {
            AuthDependencies(showState, authDataLoader)
        }
        // The first action loads the sign-in saved under key, as soon as the store starts.
        store.dispatch(LoadAuth(key))
        return store as T
    }

    companion object {
        private const val FEATURE_USER_AUTH = "UserAuth"
    }
}
