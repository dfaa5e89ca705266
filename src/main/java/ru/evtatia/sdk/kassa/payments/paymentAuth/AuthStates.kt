package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams

/** The code has to be entered; fewer attempts left than given means the last one was wrong. */
internal data class CodeRequiredState(val params: PaymentResultParams) : AuthState() {
    val wrongCode: Boolean get() = params.attemptsLeft != null && params.attemptsLeft != params.attemptsCount
}

/** The auth stopped; a new ProcessAuthParams starts it again. */
internal data class AuthErrorState(val error: Throwable) : AuthState()
