/*
 * Performs the email-entry steps: a local regex check of the address, send and
 * registration-confirm calls to EmailRepository mapped into EmailEnter actions, and an expiry
 * check against the clock.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class EmailEnterInteractorImpl(
    private val emailRepository: EmailRepository
) : BaseEmailEnterInteractor {
    private val addressPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    override suspend fun validateEmail(email: String): EmailEnter.Action =
        EmailEnter.Action.EmailValidated(email, addressPattern.matches(email))

    // A registration only stores the address here, so its code is asked for next.
    override suspend fun sendEmail(action: EmailEnter.Action.SendEmail, email: String): EmailEnter.Action =
        emailRepository.sendEmail(action.processId, action.processType, email).fold(
            onSuccess = {
                if (it.processType == Config.ProcessType.REGISTRATION) EmailEnter.Action.ConfirmEmail(it.processId)
                else EmailEnter.Action.SendEmailSuccess(it)
            },
            onFailure = { EmailEnter.Action.SendEmailFailure(it as Failure) }
        )

    /**
     * Maps the result the same way sendEmail maps a send that is not a registration.
     */
    override suspend fun registrationConfirmEmail(processId: String): EmailEnter.Action =
        emailRepository.registrationConfirmEmail(processId).fold(
            onSuccess = { EmailEnter.Action.SendEmailSuccess(it) },
            onFailure = { EmailEnter.Action.SendEmailFailure(it as Failure) }
        )

    /**
     * The process is active only while now is strictly before expireAt; at or after that moment it
     * counts as expired.
     */
    override suspend fun checkExpiration(action: EmailEnter.Action.CheckExpiration): EmailEnter.Action =
        if (OffsetDateTime.now().isBefore(action.expireAt)) EmailEnter.Action.ProcessActive else EmailEnter.Action.ProcessExpired
}
