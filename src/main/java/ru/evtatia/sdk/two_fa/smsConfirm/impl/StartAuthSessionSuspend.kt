/*
 * Suspend step that starts an auth session for the captured content state's process id and returns
 * the interactor's result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class StartAuthSessionSuspend(private val logic: SmsConfirmBusinessLogic, private val content: SmsConfirm.State.Content) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return logic.interactor.startAuthSession(content.processId)
    }
}
