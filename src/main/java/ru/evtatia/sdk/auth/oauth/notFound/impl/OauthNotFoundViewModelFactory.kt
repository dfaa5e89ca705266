/*
 * Builds the not-found screen's store whatever class is asked for. The start scope holds Content
 * with the init block's step, and the business logic gets the lambda receiver's showState and
 * showEffect plus this factory's process data.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope

internal class OauthNotFoundViewModelFactory(
    private val processId: String,
    private val processType: Config.ProcessType,
    private val interactor: OauthNotFoundInteractor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to T unchecked, so callers must ask for the type createStore returns.
        return ModelMappers.createStore(
            FEATURE_NAME,
            {
                val builder = MarchScope(OauthNotFound.State.Content)
                OauthNotFoundInitBlock(this).invoke(builder)
                // The Outcome pairs the init block's steps with the Content state.
                Outcome(builder.sources, builder.state)
            }
        ) {
            OauthNotFoundBusinessLogic(
                stateOutput = showState,
                effectOutput = showEffect,
                processId = processId,
                processType = processType,
                interactor = interactor
            )
        } as T
    }

    companion object {
        private const val FEATURE_NAME = "OauthNotFound"
    }
}
