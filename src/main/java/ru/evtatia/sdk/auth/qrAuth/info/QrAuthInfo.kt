package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.qr.QrAuthRequest

object QrAuthInfo {
    sealed class State {
        /** Waits for Load with the scanned process id, then for the service. */
        object Loading : State()

        data class Content(val request: QrAuthRequest, val inProgress: Boolean = false) : State()

        data class Error(val failure: Failure) : State()
    }

    sealed class Action {
        data class Load(val processId: String) : Action()
        data class LoadSuccess(val request: QrAuthRequest) : Action()
        object Accept : Action()
        object AcceptSuccess : Action()
        data class Fail(val failure: Failure) : Action()
        object Close : Action()
    }

    sealed class Effect {
        /** The other device is signed in: the success screen follows. */
        object ShowSuccess : Effect()
        object CloseScreen : Effect()
    }
}
