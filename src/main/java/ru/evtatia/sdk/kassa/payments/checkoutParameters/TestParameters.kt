package ru.evtatia.sdk.kassa.payments.checkoutParameters

/** How the payment graph is set up for a run: showLogs lets its monitor write to the log. */
data class TestParameters(val showLogs: Boolean = false)
