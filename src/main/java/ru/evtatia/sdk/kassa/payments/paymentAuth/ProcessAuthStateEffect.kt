package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.contract.Contract
import ru.evtatia.sdk.march.MarchScope

internal class ProcessAuthStateEffect(
    private val contract: Contract,
    private val store: MarchScope
) : suspend () -> Any? {
    /**
     * Reads store.state at call time and returns loadState's result unchanged.
     */
    override suspend fun invoke(): Any? = contract.loadState.invoke(store.state)
}
