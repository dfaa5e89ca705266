package ru.evtatia.sdk.auth.email.confirm.impl

// Nothing in this feature logs yet; the factory takes one for when it does.
internal interface EmailConfirmAnalyticsLogger
