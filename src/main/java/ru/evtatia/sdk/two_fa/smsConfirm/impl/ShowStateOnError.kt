/*
 * Suspend step that reads the current state from the store scope at invocation and returns what
 * showState produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateOnError(private val logic: SmsConfirmBusinessLogic, private val store: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.showState(store.state)
    }
}
