package ru.evtatia.sdk.auth.phone.enter.impl

/** Nothing on this screen logs yet; the factory takes one that may be null. */
internal interface PhoneEnterAnalyticsLogger
