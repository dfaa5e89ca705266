package ru.evtatia.sdk.kassa.payments.checkoutParameters

/** What the payment option list is opened for. */
data class PaymentParameters(val amount: Amount)
