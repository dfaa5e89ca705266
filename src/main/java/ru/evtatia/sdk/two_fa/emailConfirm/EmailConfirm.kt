package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.Failure

object EmailConfirm {
    sealed class State {
        // The code is being sent to the mailbox.
        data class Init(val processId: String) : State()

        // No code could be sent; the user may ask again.
        data class InitialError(val processId: String, val failure: Failure) : State()

        data class Content(val processId: String, val session: SessionEmail, val confirmCode: String = "") : State()

        // The service refused a code; session.attemptsLeft says how many tries remain.
        data class Error(val processId: String, val session: SessionEmail, val failure: Failure, val confirmCode: String) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionEmail) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        data class CodeChanged(val confirmCode: String) : Action()
        // The code is not whole yet.
        data class UpdateCode(val confirmCode: String) : Action()
        data class ConfirmCode(val confirmCode: String) : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        data class TechnicalFailure(val failure: Failure) : Action()
        // Send a new code.
        object RestartSession : Action()
        object ShowHelp : Action()
    }

    sealed class Effect {
        object ConfirmSuccess : Effect()
        object NavigateToHelp : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }

    interface AnalyticsLogger : (State, Action) -> Unit
}
