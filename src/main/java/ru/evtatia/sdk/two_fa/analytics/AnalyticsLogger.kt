package ru.evtatia.sdk.two_fa.analytics

/** Where the two-factor screens report what the user saw; the host app gives one or none. */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

interface AnalyticsEvent

/** The SMS code screen was shown. */
object RegistrationEnterSmsCode : AnalyticsEvent
