package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.MarchScope

/**
 * Shows the Confirm state while the code is checked.
 */
class ShowStateOnConfirm(private val logic: SmsConfirmBusinessLogic, private val store: MarchScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.showState(store.state)
    }
}
