/*
 * Answers Gateway calls after a fixed one-second delay, with canned results chosen only by the
 * password and no network call.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import kotlinx.coroutines.delay
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentGatewayResult
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentResult
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.model.TechnicalException

class DelayedAuthGateway : Gateway {
    override suspend fun authorize(paymentOption: PaymentOption, password: String): PaymentGatewayResult {
        delay(1000L)
        // "fail" yields a PaymentError result and "tech" a PaymentFailure wrapping
        // TechnicalException; any other password gives an ExceptionError holding the option's
        // string followed by the password.
        return when (password) {
            "fail" -> PaymentResult(PaymentError(PaymentResultParams(60, 4, 3, 3)))
            "tech" -> PaymentFailure(TechnicalException())
            else -> PaymentResult(ExceptionError(paymentOption.toString() + password))
        }
    }

    override suspend fun confirm(paymentOption: PaymentOption): PaymentGatewayResult {
        delay(1000L)
        // Confirmation always returns a PaymentResult echoing the option's string.
        return PaymentResult(ExceptionError(paymentOption.toString()))
    }
}
