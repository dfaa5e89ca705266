/*
 * The e-mail confirmation screen's suspending calls, each of which answers with an EmailConfirm
 * action for the screen's logic to handle next.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal interface EmailConfirmInteractor {
    suspend fun startAuthSession(processId: String): EmailConfirm.Action

    suspend fun validateCode(code: String, codeLength: Int): EmailConfirm.Action

    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): EmailConfirm.Action
}
