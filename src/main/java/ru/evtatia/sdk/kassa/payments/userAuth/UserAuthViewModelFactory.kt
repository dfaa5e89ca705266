package ru.evtatia.sdk.kassa.payments.userAuth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.OutcomeBuilder

/** Restores the sign-in saved under key as soon as the store starts. */
internal class UserAuthViewModelFactory(
    private val authDataLoader: AuthDataLoader,
    private val key: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var logic: AuthDependencies? = null
        return ModelMappers.createStore(
            FEATURE_USER_AUTH,
            {
                // The store hands both factories the same outputs: the start-up load and the logic
                // share one AuthDependencies.
                val dependencies = AuthDependencies(stateOutput, authDataLoader).also { logic = it }
                val builder = OutcomeBuilder(UserAuthState.Loading)
                AuthFlowHandler(dependencies, LoadAuth(key), 1)(builder)
                Outcome(builder.actions, builder.state)
            }
        ) {
            logic!!
        } as T
    }

    companion object {
        private const val FEATURE_USER_AUTH = "UserAuth"
    }
}
