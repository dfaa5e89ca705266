package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.AuthNotRequired
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentResult
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

internal class AuthProcessor(
    val gateway: PaymentAuthTypeGateway
) {
    /**
     * Turns the gateway result into an AuthAlt. Gateway failures come back as AuthResultFailure
     * rather than being thrown.
     */
    suspend operator fun invoke(
        amount: Amount,
        first: Boolean
    ): AuthAlt = when (val result = gateway.startAuth(amount, first)) {
        is PaymentResult -> when (val authTypeState = result.value) {
            // Any state other than AuthNotRequired or PaymentResultParams becomes an
            // IllegalStateException failure.
            AuthNotRequired -> ProcessAuthNotRequired(first)
            is PaymentResultParams -> AuthRedirect(authTypeState)
            else -> AuthResultFailure(IllegalStateException("This type $authTypeState not supported"))
        }
        is PaymentFailure -> AuthResultFailure(result.exception)
    }
}
