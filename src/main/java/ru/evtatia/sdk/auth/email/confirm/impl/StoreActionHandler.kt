/*
 * Scope handler that adds a step to the given scope; the step's body shows the scope's state on
 * the store.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class StoreActionHandler(
    private val store: MarchStore
) : (MarchScope) -> Unit {

    override fun invoke(scope: MarchScope) {
        scope.addStep {
            // The lambda captures the scope, so state is read when the step runs, not when it is
            // added.
            store.showState(scope.state)
        }
    }
}
