package ru.evtatia.sdk.auth.email.enter.impl

// Nothing in this feature logs yet; the factory takes one for when it does.
interface EmailEnterAnalyticsLogger
