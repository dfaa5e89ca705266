package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Auth processing required.
 * @param passphrase passphrase to process
 */
internal data class ProcessAuthRequired(val passphrase: String, val linkWalletToApp: Boolean = true) : AuthAlt()
