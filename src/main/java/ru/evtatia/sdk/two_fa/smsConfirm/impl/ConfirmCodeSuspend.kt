package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Sends the whole code for the content's process; the session's attempts say what a wrong one leaves.
 */
class ConfirmCodeSuspend(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content,
    private val action: SmsConfirm.Action.ConfirmCode
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.interactor.confirmCode(content.processId, action.code, content.session.attemptsLeft)
    }
}
