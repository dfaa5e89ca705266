package ru.evtatia.sdk.kassa.payments.paymentAuth.di

import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.march.MarchScope

/**
 * The first round of a store made by MappingFunction: kind 0 for payment auth (kind 5 there), kind
 * 1 for tokenize (kind 8). Both show the builder's initial state, then wait for the store's first
 * action, as the store factories beside them do.
 */
class FirstRoundSetup(private val scope: MarchStore, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val builder = p1 as MarchScope
        builder.sources.add { scope.showState(builder.state) }
        builder.sources.add(scope.awaitAction)
    }
}
