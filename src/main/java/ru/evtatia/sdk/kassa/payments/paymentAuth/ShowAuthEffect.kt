/*
 * Effect that, when invoked, sends ShowSuccessEffect.INSTANCE to the contract's output.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.contract.Contract

internal class ShowAuthEffect(
    private val contract: Contract
) : suspend () -> Unit {
    override suspend fun invoke() {
        contract.output(ShowSuccessEffect.INSTANCE)
    }
}
