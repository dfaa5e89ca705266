package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentGatewayResult
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

/** Confirms a payment option by its password, or without one. */
interface Gateway {
    suspend fun authorize(paymentOption: PaymentOption, password: String): PaymentGatewayResult

    suspend fun confirm(paymentOption: PaymentOption): PaymentGatewayResult
}

/** The password was refused; the session to try again with. */
data class PaymentError(val params: PaymentResultParams)

/** The gateway's answer that carries a text (DelayedAuthGateway: the option and its password). */
data class ExceptionError(val value: String)
