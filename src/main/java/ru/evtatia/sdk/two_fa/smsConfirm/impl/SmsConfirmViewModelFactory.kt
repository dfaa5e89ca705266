/*
 * Builds the SMS confirmation store for a ViewModel provider. The opening step starts in Init for
 * the configured process. The logic factory wires the store's showState, showEffect and
 * awaitAction into SmsConfirmBusinessLogic, along with the interactor and the optional analytics
 * logger.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * config and interactor are not private, so code that is handed this factory can read them.
 */
internal class SmsConfirmViewModelFactory(
    val config: Config,
    val interactor: SmsConfirmInteractor,
    private val analyticsLogger: SmsConfirm.AnalyticsLogger?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_SMS_CONFIRM, {
            // Opens sending the SMS; kind 2 shows the state and starts the session.
            val initial = SmsConfirm.State.Init(config.processId)
            val scope = MarchScope(initial)
            SmsConfirmActionLambda(initial, this, this@SmsConfirmViewModelFactory, 2)(scope)
            Outcome(scope.sources, scope.state)
        }) {
            SmsConfirmBusinessLogic(
                showState = showState,
                showEffect = showEffect,
                source = awaitAction,
                interactor = interactor,
                analyticsLogger = analyticsLogger
            )
        } as T

    private companion object {
        const val FEATURE_SMS_CONFIRM = "SmsConfirm"
    }
}
