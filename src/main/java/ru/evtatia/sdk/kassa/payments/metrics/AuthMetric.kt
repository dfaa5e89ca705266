package ru.evtatia.sdk.kassa.payments.metrics

/** How a sign-in was had, for the analytics (1: restored from the saved one). */
data class AuthMetric(val type: Int)
