package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.Failure

// Public: the step classes beside the logic are public and take these kinds.
object SmsConfirm {

    sealed interface State {
        /** The SMS is being sent for the process. */
        data class Init(val processId: String) : State

        /** Sending the SMS failed; nothing to enter yet. */
        data class InitialError(val processId: String, val failure: Failure) : State

        data class Content(val processId: String, val session: SessionSms, val code: String = "") : State

        /** A whole code is being checked. */
        data class Confirm(val processId: String, val session: SessionSms, val confirmCode: String) : State

        /** The last code was refused; the session keeps the attempts left. */
        data class Error(val processId: String, val session: SessionSms, val code: String, val failure: Failure) : State
    }

    sealed interface Action {
        data class CodeChanged(val code: String) : Action
        data class UpdateCode(val code: String) : Action
        data class ConfirmCode(val code: String) : Action
        data class SessionStartSuccess(val session: SessionSms) : Action
        data class SessionStartFail(val failure: Failure) : Action
        object ConfirmSuccess : Action
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action
        data class TechnicalFail(val failure: Failure) : Action
        object SendAnalyticsForScreen : Action
        object ShowHelp : Action
        /** Send a new SMS. */
        object RestartSession : Action
    }

    sealed interface Effect {
        object ShowHelp : Effect
        object ShowSuccess : Effect
        data class ShowFailure(val failure: Failure) : Effect
    }

    interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
