package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.AuthNotRequired
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentResult
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class AuthProcessor(
    val gateway: PaymentAuthTypeGateway
) {
    /**
     * Turns the gateway result into an AuthAlt. Gateway failures come back as ProcessAuthFailed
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
            else -> ProcessAuthFailed(IllegalStateException("This type $authTypeState not supported"))
        }
        is PaymentFailure -> ProcessAuthFailed(result.exception)
    }

    /**
     * The same auth as Java callers start it, continuation first. StarterContinuation enters it
     * again with null and false: the values live in the frame.
     */
    fun process(continuation: Continuation<Any?>, amount: Amount?, first: Boolean): Any? {
        val frame = (continuation as? StarterContinuation)?.takeIf { it.label and Int.MIN_VALUE != 0 }
            ?.also { it.label -= Int.MIN_VALUE }
            ?: StarterContinuation(this, CallerContinuation.of(continuation))
        return when (frame.label) {
            0 -> {
                frame.cachedStarter = this
                frame.isRetry = !first
                frame.label = 1
                val start: suspend () -> AuthAlt = { invoke(amount!!, first) }
                start.startCoroutineUninterceptedOrReturn(frame)
            }
            1 -> frame.result.also { p5.H_2.g0(it) }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
