/*
 * Runs the contract's AuthProcessor with the amount and first flag taken from ProcessAuthParams.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.contract.Contract

internal class ProcessAuthUseCaseEffect(
    private val contract: Contract,
    private val params: AuthAlt
) : suspend () -> AuthAlt {
    override suspend fun invoke(): AuthAlt {
        // Both casts throw ClassCastException on any other type.
        val authProcessor = contract.input as AuthProcessor
        val authParams = params as ProcessAuthParams
        return authProcessor(amount = authParams.amount, first = authParams.first)
    }
}
