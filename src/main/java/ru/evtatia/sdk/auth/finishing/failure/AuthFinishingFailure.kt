package ru.evtatia.sdk.auth.finishing.failure

/** The screen shown when the last step of signing in failed. */
object AuthFinishingFailure {
    sealed class State {
        object Init : State()
    }

    sealed class Action {
        object Retry : Action()
        object Close : Action()
    }

    sealed class Event {
        // The host finishes the sign-in again.
        object RetryFinishing : Event()
        object CloseScreen : Event()
    }
}
