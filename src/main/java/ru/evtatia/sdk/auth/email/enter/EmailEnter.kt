/*
 * Declares the email-entry contract: the two screen states, the actions that the screen and the
 * interactor feed into the business logic, and the effects the host receives.
 */
package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

object EmailEnter {
    sealed class State {
        /**
         * The defaults give an empty, not yet valid address with no error. When error is set, it
         * is a message that the screen shows under the field.
         */
        data class Content(val email: String = "", val isValid: Boolean = false, val error: String? = null) : State()
        data class Loading(val email: String) : State()
    }

    sealed class Action {
        data class ChangeEmail(val email: String) : Action()
        data class EmailValidated(val email: String, val isValid: Boolean) : Action()
        data class SendEmail(val processId: String, val processType: Config.ProcessType) : Action()
        // A registration address is stored first; this then asks for its code.
        data class ConfirmEmail(val processId: String) : Action()
        data class SendEmailSuccess(val process: EnrollmentProcess) : Action()
        data class SendEmailFailure(val failure: Failure) : Action()
        /**
         * The screen dispatches this when expireAt is reached, and the interactor answers with
         * ProcessActive or ProcessExpired.
         */
        data class CheckExpiration(val processId: String, val expireAt: OffsetDateTime) : Action()
        object ProcessActive : Action()
        object ProcessExpired : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: EnrollmentProcess) : Effect()
        object ResetProcess : Effect()
    }
}
