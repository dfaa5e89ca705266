package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Failure result.
 * @param error Exception object
 */
internal data class ProcessAuthFailed(val error: Throwable) : AuthAlt()
