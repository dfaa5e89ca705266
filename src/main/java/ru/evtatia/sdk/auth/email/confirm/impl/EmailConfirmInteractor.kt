/*
 * Declares the suspend steps of email-code confirmation. Each step returns the EmailConfirm.Action
 * that reports its outcome, so callers get success, failure, expiry or a code check as one action
 * type.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal interface EmailConfirmInteractor {
    suspend fun checkExpiration(processType: Config.ProcessType, processId: String, expireAt: OffsetDateTime): EmailConfirm.Action

    suspend fun confirmEmailForgot(action: EmailConfirm.Action.Forgot): EmailConfirm.Action

    suspend fun confirmEmailResend(action: EmailConfirm.Action.Retry): EmailConfirm.Action

    suspend fun confirmEmail(code: String, action: EmailConfirm.Action.Submit): EmailConfirm.Action

    suspend fun validateCode(code: String, secretLength: Int): EmailConfirm.Action
}
