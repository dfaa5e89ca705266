/*
 * Suspend step that hands the scope's state, read when the step runs, to the business logic's
 * showState.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope

class ShowStateOnEffect(private val logic: SmsConfirmBusinessLogic, private val store: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.showState(store.state)
    }
}
