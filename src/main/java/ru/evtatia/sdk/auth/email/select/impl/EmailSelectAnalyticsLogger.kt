package ru.evtatia.sdk.auth.email.select.impl

// Nothing in this feature logs yet; the factory takes one for when it does.
internal interface EmailSelectAnalyticsLogger
