/*
 * Builds the QrAuthInfo store as a ViewModel. createStore starts it from LoadingInitializer, then
 * passes the destructured state, input and events to a new QrAuthInfoBusinessLogic that shares the
 * injected interactor.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore

internal class QrAuthInfoViewModelFactory(
    private val interactor: QrAuthInfoInteractor
) : ViewModelProvider.Factory {

    /**
     * A new store is built on every call, and modelClass is never read.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_NAME, LoadingInitializer, { (state, input, events) ->
            QrAuthInfoBusinessLogic(
                state = state,
                input = input,
                events = events,
                interactor = interactor
            )
        }) as T

    private companion object {
        private const val FEATURE_NAME = "QrAuthInfo"
    }
}
