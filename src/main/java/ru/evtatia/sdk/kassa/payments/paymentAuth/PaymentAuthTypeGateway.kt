package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentGatewayResult
import ru.evtatia.sdk.kassa.payments.model.PaymentResult

/** Asks the payment API whether a payment of this sum needs a code, and sends one if it does. */
internal interface PaymentAuthTypeGateway {
    suspend fun startAuth(amount: Amount, first: Boolean): PaymentGatewayResult
}

internal class ApiPaymentAuthTypeGateway(private val api: PaymentsApi) : PaymentAuthTypeGateway {
    override suspend fun startAuth(amount: Amount, first: Boolean): PaymentGatewayResult =
        api.startAuth(amount, first).fold({ PaymentResult(it) }, { PaymentFailure(it) })
}
