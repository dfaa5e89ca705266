package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

// The host's logger for the e-mail screen; no event of this screen is defined yet (only the SMS
// screen's RegistrationEnterSmsCode), so nothing is reported.
internal class EmailConfirmAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger
) : EmailConfirm.AnalyticsLogger {
    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action) = Unit
}
