/*
 * Declares the email-selection contract: picking a suggested address by id, the repository's
 * success or failure reply, the expiry check, and the effects sent to the host.
 */
package ru.evtatia.sdk.auth.email.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

object EmailSelect {
    sealed class State {
        // The suggested addresses come with the screen; this state only lets one be picked.
        object Initial : State()
        /**
         * While Progress holds, the screen disables every suggestion and shows a spinner.
         */
        object Progress : State()
    }

    sealed class Action {
        data class SelectEmail(val processId: String, val suggestionId: String) : Action()
        data class SetEmailSuccess(val process: EnrollmentProcess) : Action()
        data class SetEmailFailure(val failure: Failure) : Action()
        data class CheckExpiration(val processId: String, val expireAt: OffsetDateTime) : Action()
        object ProcessActive : Action()
        object ProcessExpired : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: EnrollmentProcess) : Effect()
        /**
         * Carries the failure of a set-email request; the logic returns to Initial alongside it.
         */
        data class ShowFailure(val failure: Failure) : Effect()
        object ResetProcess : Effect()
    }
}
