/*
 * Models the not-found screen: Content offers the choices and Progress covers a running call.
 * Register, SignIn and Close come from buttons, InitSuccess and InitFail carry the service's
 * answer, and ShowNextStep, ShowFailure and CloseScreen go to the host.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure

/** The screen shown when the outside service's account is linked to no account here. */
object OauthNotFound {
    sealed class State {
        object Content : State()
        object Progress : State()
    }

    sealed class Action {
        object Register : Action()
        object SignIn : Action()
        object Close : Action()
        data class InitSuccess(val process: EnrollmentProcess) : Action()
        data class InitFail(val failure: Failure) : Action()
    }

    sealed class Effect {
        data class ShowNextStep(val process: EnrollmentProcess) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object CloseScreen : Effect()
    }
}
