/*
 * Suspend step that starts an auth session for the captured error state's process id and returns
 * the interactor's result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class StartAuthSessionOnError(
    private val logic: SmsConfirmBusinessLogic,
    private val state: SmsConfirm.State.Error
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.interactor.startAuthSession(state.processId)
    }
}
