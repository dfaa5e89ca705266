/*
 * Maps each state and action pair passed to invoke onto the shared analytics logger, emitting the
 * RegistrationEnterSmsCode event for a single combination.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class SmsConfirmAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger
) : SmsConfirm.AnalyticsLogger {

    override fun invoke(
        state: SmsConfirm.State,
        action: SmsConfirm.Action
    ) {
        // Only Init is checked, so a SendAnalyticsForScreen action in any other state logs
        // nothing.
        when (state) {
            is SmsConfirm.State.Init -> handleInitState(action)
            else -> {
                // ничего не делаем
            }
        }
    }

    private fun handleInitState(action: SmsConfirm.Action) {
        if (action is SmsConfirm.Action.SendAnalyticsForScreen) {
            analyticsLogger.onNewEvent(RegistrationEnterSmsCode)
        }
    }
}
