/*
 * Adds one step to a scope that shows, through the store, the state the scope held when this was
 * invoked.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class EntryPointAction(private val store: MarchStore) {

    operator fun invoke(scope: MarchScope) {
        val state = scope.state
        scope.addStep { store.showState(state) }
    }
}
