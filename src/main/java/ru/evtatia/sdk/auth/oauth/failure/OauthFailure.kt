package ru.evtatia.sdk.auth.oauth.failure

/** The screen shown when signing in through an outside service failed. */
object OauthFailure {
    sealed class State {
        object Content : State()
    }

    sealed class Action {
        object Retry : Action()
        object Close : Action()
    }

    sealed class Effect {
        // The host starts the sign-in through the outside service again.
        object RetryOauth : Effect()
        object CloseScreen : Effect()
    }
}
