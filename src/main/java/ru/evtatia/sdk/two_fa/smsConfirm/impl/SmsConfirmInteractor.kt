/*
 * Declares the SMS confirmation steps, starting a session, checking an entered code and confirming
 * it, each returning the next action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal interface SmsConfirmInteractor {
    suspend fun startAuthSession(
        processId: String
    ): SmsConfirm.Action

    suspend fun checkCode(
        code: String,
        codeLength: Int
    ): SmsConfirm.Action

    suspend fun confirmCode(
        processId: String,
        code: String,
        attemptsLeft: Int
    ): SmsConfirm.Action
}
