/*
 * Suspend step that reads the scope's state when invoked, not when constructed, and passes it to
 * showState.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateAfterInit(private val logic: SmsConfirmBusinessLogic, private val store: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.showState(store.state)
    }
}
