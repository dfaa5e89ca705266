package ru.evtatia.sdk.two_fa.analytics

/** The call was ordered and the screen to enter its digits was shown. */
object RegistrationEnterCallCode : AnalyticsEvent
