/*
 * Builds the phone-call confirmation store for a ViewModel provider. createStore gets three
 * things: the feature key, an opening step, and a factory. The opening step starts in Init for the
 * process and the next session type, then queues two sources. The factory wraps the store's
 * showState, showEffect and awaitAction in PhoneCallBusinessLogic, together with the interactor
 * and the optional analytics logger.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.kassa.payments.model.mapper.OutBuilderExtensions
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class PhoneCallViewModelFactory(
    private val processId: String,
    private val nextSessionType: SessionType?,
    private val interactor: PhoneCallInteractor,
    private val analyticsLogger: PhoneCall.AnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever modelClass asks for receives the store that createStore
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(
            FEATURE_PHONE_CALL,
            { store ->
                // The call is ordered as soon as the screen opens.
                val scope = MarchScope(PhoneCall.State.Init(processId, nextSessionType))
                OutBuilderExtensions.addSource(scope) { store.showState(scope.state) }
                // This source is added after the one that shows the state, so Init is queued for
                // display before the call session is requested for processId.
                OutBuilderExtensions.addSource(scope) { interactor.startAuthSession(processId) }
                Outcome(scope.sources, scope.state)
            }
        ) { store ->
            PhoneCallBusinessLogic(
                showState = store.showState,
                showEffect = store.showEffect,
                source = store.awaitAction,
                interactor = interactor,
                analyticsLogger = analyticsLogger
            )
        } as T

    private companion object {
        const val FEATURE_PHONE_CALL = "TwoFaPhoneCall"
    }
}
