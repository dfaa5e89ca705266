package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.contract.Contract
import ru.evtatia.sdk.march.MarchScope

internal class ProcessAuthEffect(
    private val contract: Contract,
    private val store: MarchScope
) : suspend () -> Any? {
    /**
     * Reads store.state on each call, so every load sees its value at that moment.
     */
    override suspend fun invoke(): Any? = contract.loadState.invoke(store.state)
}
