/*
 * Suspend step that checks the entered code against the code length of the captured error state's
 * session, returning the interactor's result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class CheckCodeSuspend(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action.CodeChanged,
    private val state: SmsConfirm.State.Error
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.interactor.checkCode(action.code, state.session.codeLength)
    }
}
