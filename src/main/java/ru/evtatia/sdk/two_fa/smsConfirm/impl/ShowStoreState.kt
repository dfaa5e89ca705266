package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/**
 * The first state, shown through the store itself: the logic does not exist yet.
 */
class ShowStoreState(private val store: MarchStore, private val scope: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return store.showState(scope.state)
    }
}
