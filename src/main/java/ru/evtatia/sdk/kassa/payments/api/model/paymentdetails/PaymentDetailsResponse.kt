package ru.evtatia.sdk.kassa.payments.api.model.paymentdetails

/** The payment API's answer about a payment: its id, status and where the payer is in it. */
data class PaymentDetailsResponse(
    val paymentId: String,
    val status: PaymentStatusResponse?,
    val userPaymentProcess: UserPaymentProcessResponse?,
)

enum class PaymentStatusResponse { PENDING, WAITING_FOR_CAPTURE, SUCCEEDED, CANCELED }

enum class UserPaymentProcessResponse { IN_PROGRESS, FINISHED }
