package ru.evtatia.sdk.kassa.payments.model

/**
 * A payment as the SDK keeps it: status 1 pending, 2 waiting for capture, 3 succeeded, 4 canceled,
 * 5 unknown; userPaymentProcess 1 in progress, 2 finished, 3 unknown (see toPaymentInfo).
 */
data class PaymentDetails(val paymentId: String, val status: Int, val userPaymentProcess: Int)
