/*
 * Turns the repository's Result values into EmailConfirm Actions, so the reducer only receives
 * Actions. Starting a session asks for an EMAIL session. Checking a code maps success and the two
 * rule failures to actions that carry the attempts left. Validation is done locally and makes no
 * service call.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

internal class EmailConfirmInteractorImpl(
    private val repository: AuthenticatorRepository
) : EmailConfirmInteractor {

    /**
     * The success value is cast to SessionEmail and the failure to Failure; a value of any other
     * type throws ClassCastException here.
     */
    override suspend fun startAuthSession(processId: String): EmailConfirm.Action =
        repository.startAuthSession(processId, SessionType.EMAIL).fold(
            onSuccess = { EmailConfirm.Action.SessionStartSuccess(it as SessionEmail) },
            onFailure = { EmailConfirm.Action.SessionStartFail(it as Failure) }
        )

    // Only a whole code of digits goes to the service.
    override suspend fun validateCode(code: String, codeLength: Int): EmailConfirm.Action =
        if (code.length == codeLength && code.all(Char::isDigit)) EmailConfirm.Action.ConfirmCode(code)
        else EmailConfirm.Action.UpdateCode(code)

    /**
     * attemptsLeft is the count before this try: with 3, a wrong code reports 2. Exceeded attempts
     * always report 0, and any other failure becomes a TechnicalFailure that leaves the screen
     * unchanged.
     */
    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): EmailConfirm.Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { EmailConfirm.Action.ConfirmSuccess },
            onFailure = {
                when (val failure = it as Failure) {
                    // A wrong code uses an attempt.
                    is RulesViolationFailure.InvalidSecretFailure -> EmailConfirm.Action.ConfirmFail(failure, attemptsLeft - 1)
                    is RulesViolationFailure.AttemptsExceededFailure -> EmailConfirm.Action.ConfirmFail(failure, 0)
                    else -> EmailConfirm.Action.TechnicalFailure(failure)
                }
            }
        )
}
