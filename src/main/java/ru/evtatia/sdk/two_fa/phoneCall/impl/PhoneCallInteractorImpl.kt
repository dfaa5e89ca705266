/*
 * Carries out the phone-call requests against the repository and reports each outcome, failures
 * included, as a PhoneCall action. Repository failures are cast to Failure. The code check runs
 * locally, without calling the service.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

internal class PhoneCallInteractorImpl(
    private val repository: AuthenticatorRepository
) : PhoneCallInteractor {

    /**
     * The session is cast to SessionPhoneCall, so the repository must answer a PHONE_CALL request
     * with one.
     */
    override suspend fun startAuthSession(processId: String): PhoneCall.Action =
        repository.startAuthSession(processId, SessionType.PHONE_CALL).fold(
            onSuccess = { PhoneCall.Action.SessionStartSuccess(it as SessionPhoneCall) },
            onFailure = { PhoneCall.Action.SessionStartFail(it as Failure) }
        )

    // Only a whole code of digits goes to the service.
    override suspend fun checkCode(code: String, codeLength: Int): PhoneCall.Action =
        if (code.length == codeLength && code.all(Char::isDigit)) PhoneCall.Action.ConfirmCode(code)
        else PhoneCall.Action.UpdateCode(code)

    /**
     * With attemptsLeft 3, an invalid code gives ConfirmFail with 2, and exceeded attempts give 0.
     * Any other failure becomes TechnicalFail, which carries no count.
     */
    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { PhoneCall.Action.ConfirmSuccess },
            onFailure = {
                when (val failure = it as Failure) {
                    // A wrong code uses an attempt.
                    is RulesViolationFailure.InvalidSecretFailure -> PhoneCall.Action.ConfirmFail(failure, attemptsLeft - 1)
                    is RulesViolationFailure.AttemptsExceededFailure -> PhoneCall.Action.ConfirmFail(failure, 0)
                    else -> PhoneCall.Action.TechnicalFail(failure)
                }
            }
        )

    /**
     * Without a next session type the answer is TechnicalFail, which the business logic turns into
     * a ShowFailure effect while the screen stays as it is.
     */
    override suspend fun nextAvailableSessionOption(nextSessionType: SessionType?): PhoneCall.Action =
        if (nextSessionType != null) PhoneCall.Action.NextSessionOptionAvailable
        else PhoneCall.Action.TechnicalFail(Failure("Других способов подтверждения нет"))
}
