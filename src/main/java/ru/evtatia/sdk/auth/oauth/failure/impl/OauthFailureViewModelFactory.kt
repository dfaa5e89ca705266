/*
 * Builds the OAuth failure screen's store: a start-up lambda seeds the Content state and runs the
 * init block, and the business logic is built with no interactor.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope

internal class OauthFailureViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers.createStore(
            FEATURE_NAME,
            {
                // Initial state of the screen, completed by its start-up block
                val builder = MarchScope(OauthFailure.State.Content)
                // Runs before Outcome is built, so any sources or state it sets are kept.
                OauthFailureInitBlock(this).invoke(builder)
                Outcome(builder.sources, builder.state)
            }
        ) {
            // Only the effect and action channels are passed, so this logic gets no showState.
            OauthFailureBusinessLogic(showEffect, awaitAction)
        } as T
    }

    companion object {
        private const val FEATURE_NAME = "OauthFailure"
    }
}
