/*
 * Defines the types of the email-code confirmation state machine: the states the screen can be in,
 * the actions dispatched to the business logic, and the one-off effects sent back to the screen.
 * The state moves from Invalid to Valid once the code is whole, then to Progress while the service
 * checks it.
 */
package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

object EmailConfirm {
    sealed class State {
        // The code is not complete yet; the field keeps what was typed.
        object Invalid : State()

        /**
         * Holds a whole code; only from this state does Submit send the code to the service.
         */
        data class Valid(val code: String) : State()

        // The code is with the service; secretLength lets it be checked again if that is cut short.
        data class Progress(val code: String, val secretLength: Int) : State()
    }

    sealed class Action {
        /**
         * Carries the typed text and the expected code length, so the logic can tell whether the
         * code is whole.
         */
        data class CodeChanged(val code: String, val secretLength: Int) : Action()
        data class CodeValid(val code: String) : Action()
        object CodeInvalid : Action()
        data class Submit(val processId: String) : Action()
        data class Retry(val processId: String) : Action()
        object RetrySuccess : Action()
        data class Forgot(val processId: String) : Action()
        data class ForgotEmailSuccess(val process: EnrollmentProcess) : Action()
        data class ConfirmEmailSuccess(val process: EnrollmentProcess) : Action()
        data class ConfirmEmailTechnicalError(val failure: Failure) : Action()
        object Help : Action()
        object ChangeEmail : Action()
        /**
         * The screen dispatches this once expireAt has passed, carrying what is needed to check
         * the process.
         */
        data class CheckExpiration(val processType: Config.ProcessType, val processId: String, val expireAt: OffsetDateTime) : Action()
        object ProcessActive : Action()
        object ProcessExpired : Action()
        // The user closed the expiry dialog.
        object Reset : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
        data class ShowNextStep(val process: EnrollmentProcess) : Effect()
        object ToEmailEntered : Effect()
        object ResetProcess : Effect()
        /**
         * The screen handles this effect itself by showing its expiry dialog; every other effect
         * goes to the screen's caller.
         */
        object ShowExpireDialog : Effect()
        object ShowHelp : Effect()
    }
}
