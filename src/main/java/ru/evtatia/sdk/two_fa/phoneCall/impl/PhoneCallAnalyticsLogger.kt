package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class PhoneCallAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger
) : PhoneCall.AnalyticsLogger {

    // Only an ordered call is reported: the screen then asks for the digits.
    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action) {
        if (state is PhoneCall.State.Init && action is PhoneCall.Action.SessionStartSuccess) {
            analyticsLogger.onNewEvent(RegistrationEnterCallCode)
        }
    }
}
