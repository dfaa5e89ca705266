package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** What a call to the payment API gave: an answer, or the failure that stopped it. */
sealed class PaymentGatewayResult

data class PaymentResult(val value: Any?) : PaymentGatewayResult()

data class PaymentFailure(val exception: Throwable) : PaymentGatewayResult()

/** The payment goes through without a code. */
object AuthNotRequired

/**
 * A code was sent: seconds until a new one may be asked for, its length, the attempts given and
 * the attempts left.
 */
data class PaymentResultParams(
    val nextSessionTimeLeft: Int,
    val codeLength: Int,
    val attemptsCount: Int?,
    val attemptsLeft: Int?,
)

/** The API could not be reached or answered something unreadable. */
class TechnicalException(message: String? = null) : Exception(message)

/** How a payment may be confirmed. */
enum class PaymentMethodType { SMS, TOTP, PUSH, EMAIL, UNKNOWN }

/** One way of confirmation the API offers for a payment. */
data class AuthTypeState(val type: PaymentMethodType)

/** A way to pay offered for the sum. */
data class PaymentOption(val id: Int, val charge: Amount)

