/*
 * Builds the nickname screen's store for the view-model provider under the feature name
 * SetNickname. The first lambda sets up the starting state; the second builds the business logic
 * from the store's channels, the interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.nickname.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope

internal class NicknameViewModelFactory(
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked; the store is cast unchecked to whatever T is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModelMappers.createStore(
            FEATURE_SET_NICKNAME,
            {
                // Initial state of the screen, completed by its start-up block
                val builder = MarchScope(Nickname.State.Content())
                // The init block may change the builder's state and sources, so it must run before
                // Outcome reads them.
                NicknameInitBlock(this).invoke(builder)
                Outcome(builder.sources, builder.state)
            }
        ) {
            NicknameBusinessLogic(
                showState,
                showEffect,
                awaitAction,
                interactor,
                analyticsLogger
            )
        } as T
    }

    companion object {
        private const val FEATURE_SET_NICKNAME = "SetNickname"
    }
}
