package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.contract.Contract
import ru.evtatia.sdk.march.MarchScope

internal class ProcessAuthEffectAlt(
    private val contract: Contract,
    private val store: MarchScope
) : suspend () -> Any? {
    /**
     * Reads store.state when invoked, not when constructed, then delegates to loadState.
     */
    override suspend fun invoke(): Any? = contract.loadState.invoke(store.state)
}
