/*
 * Suspend step that reads the store scope's current state at invoke time and returns the result of
 * showState.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateOnAction(private val logic: SmsConfirmBusinessLogic, private val store: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.showState(store.state)
    }
}
