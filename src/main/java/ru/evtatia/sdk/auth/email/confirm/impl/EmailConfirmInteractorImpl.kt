/*
 * Implements EmailConfirmInteractor. The forgot, resend and confirm requests go to
 * EmailRepository, and each result is folded into a success action or ConfirmEmailTechnicalError.
 * The expiry and code checks run locally, without the repository.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class EmailConfirmInteractorImpl(
    private val emailRepository: EmailRepository
) : EmailConfirmInteractor {

    // The process ends at expireAt; its type and id are not needed to tell that.
    override suspend fun checkExpiration(processType: Config.ProcessType, processId: String, expireAt: OffsetDateTime): EmailConfirm.Action =
        if (OffsetDateTime.now().isBefore(expireAt)) EmailConfirm.Action.ProcessActive else EmailConfirm.Action.ProcessExpired

    /**
     * The value from forgotEmail is passed on inside ForgotEmailSuccess. A failure is cast to
     * Failure, so a throwable of any other type raises ClassCastException here instead of becoming
     * an action.
     */
    override suspend fun confirmEmailForgot(action: EmailConfirm.Action.Forgot): EmailConfirm.Action =
        emailRepository.forgotEmail(action.processId).fold(
            onSuccess = { EmailConfirm.Action.ForgotEmailSuccess(it) },
            onFailure = { EmailConfirm.Action.ConfirmEmailTechnicalError(it as Failure) }
        )

    /**
     * Success carries no data, so RetrySuccess is a single object. Only the process id goes to the
     * repository.
     */
    override suspend fun confirmEmailResend(action: EmailConfirm.Action.Retry): EmailConfirm.Action =
        emailRepository.resendCode(action.processId).fold(
            onSuccess = { EmailConfirm.Action.RetrySuccess },
            onFailure = { EmailConfirm.Action.ConfirmEmailTechnicalError(it as Failure) }
        )

    /**
     * The code is sent as given, with no length or digit check of its own, together with the
     * process id.
     */
    override suspend fun confirmEmail(code: String, action: EmailConfirm.Action.Submit): EmailConfirm.Action =
        emailRepository.confirmEmail(action.processId, code).fold(
            onSuccess = { EmailConfirm.Action.ConfirmEmailSuccess(it) },
            onFailure = { EmailConfirm.Action.ConfirmEmailTechnicalError(it as Failure) }
        )

    // A code is whole when it has exactly secretLength digits.
    override suspend fun validateCode(code: String, secretLength: Int): EmailConfirm.Action =
        if (code.length == secretLength && code.all(Char::isDigit)) EmailConfirm.Action.CodeValid(code)
        else EmailConfirm.Action.CodeInvalid
}
