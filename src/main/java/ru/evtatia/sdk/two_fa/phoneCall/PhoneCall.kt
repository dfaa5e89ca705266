package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

// nextSessionType is the way to confirm offered after this one; null when there is none.
object PhoneCall {
    sealed class State {
        // The call is being ordered.
        data class Init(val processId: String, val nextSessionType: SessionType?) : State()

        // No call could be ordered; the user may ask again.
        data class InitialError(val processId: String, val failure: Failure, val nextSessionType: SessionType?) : State()

        data class Content(val processId: String, val session: SessionPhoneCall, val nextSessionType: SessionType?) : State()

        // The service refused a code; session.attemptsLeft says how many tries remain.
        data class Error(
            val processId: String,
            val session: SessionPhoneCall,
            val failure: Failure,
            val nextSessionType: SessionType?
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionPhoneCall) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        data class CodeChanged(val code: String) : Action()
        // The code is not whole yet.
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: Failure) : Action()
        // Call again.
        object RestartSession : Action()
        // The user asks for another way to confirm.
        object ChangeSessionType : Action()
        object NextSessionOptionAvailable : Action()
    }

    sealed class Effect {
        object ConfirmSuccess : Effect()
        data class OpenNextAvailableSession(val nextSessionType: SessionType?) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }

    interface AnalyticsLogger : (State, Action) -> Unit
}
