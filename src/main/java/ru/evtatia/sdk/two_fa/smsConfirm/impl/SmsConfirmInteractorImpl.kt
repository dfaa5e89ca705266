/*
 * Implements the confirmation steps over the authenticator repository and turns each result into a
 * SmsConfirm action. Code length decides between confirming and updating the input. Session start
 * wraps either an SMS session or a failure. Confirmation sorts failures into rule violations and
 * technical errors.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class SmsConfirmInteractorImpl(
    private val repository: AuthenticatorRepository
) : SmsConfirmInteractor {

    override suspend fun checkCode(
        code: String,
        codeLength: Int
    ): SmsConfirm.Action {
        // Only an exact length match, for example 6 characters for length 6, triggers
        // confirmation; shorter or longer input just updates the code.
        return if (code.length == codeLength) {
            SmsConfirm.Action.ConfirmCode(code)
        } else {
            SmsConfirm.Action.UpdateCode(code)
        }
    }

    override suspend fun startAuthSession(processId: String): SmsConfirm.Action {
        return repository
            .startAuthSession(processId, SessionType.SMS)
            .fold(onSuccess = {
                SmsConfirm.Action.SessionStartSuccess(it as SessionSms)
            }, onFailure = {
                SmsConfirm.Action.SessionStartFail(it as Failure)
            })
    }

    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirm.Action {
        return repository
            .checkAuthSession(processId, code)
            .fold(onSuccess = {
                SmsConfirm.Action.ConfirmSuccess
            }, onFailure = {
                when (val failure = it as Failure) {
                    is RulesViolationFailure.InvalidSecretFailure -> {
                        // A wrong code costs one attempt, so 3 left becomes 2; other rule
                        // violations keep the count, and non-rule failures become technical
                        // errors.
                        SmsConfirm.Action.ConfirmFail(failure, attemptsLeft - 1)
                    }

                    is RulesViolationFailure -> {
                        SmsConfirm.Action.ConfirmFail(failure, attemptsLeft)
                    }

                    else -> {
                        SmsConfirm.Action.TechnicalFail(failure)
                    }
                }
            })
    }
}
