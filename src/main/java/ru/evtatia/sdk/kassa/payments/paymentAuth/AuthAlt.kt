package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

/** The payment auth store's actions. */
internal abstract class AuthAlt

/** The actions with no data of their own, written in Java (success, failure, no code needed). */
internal abstract class AuthAction : AuthAlt()

/** Start the auth of a payment of this sum; first is false when a new code is asked for. */
internal data class ProcessAuthParams(val amount: Amount, val first: Boolean) : AuthAlt()


/** A code was sent and has to be entered. */
internal data class AuthRedirect(val params: PaymentResultParams) : AuthAlt()

