package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi

/** Checks the entered code with the payment API. */
internal class PaymentAuthChecker(private val api: PaymentsApi) {
    // A wrong code asks again while attempts are left. The API keeps no app links, so
    // linkWalletToApp is not sent.
    @Suppress("UNUSED_PARAMETER")
    suspend fun check(passphrase: String, linkWalletToApp: Boolean): AuthAlt =
        api.checkCode(passphrase.trim()).fold(
            { params ->
                when {
                    params == null -> ProcessAuthSuccess.INSTANCE
                    params.attemptsLeft == 0 -> ProcessAuthFailure.INSTANCE
                    else -> AuthRedirect(params)
                }
            },
            { ProcessAuthFailed(it) },
        )
}
