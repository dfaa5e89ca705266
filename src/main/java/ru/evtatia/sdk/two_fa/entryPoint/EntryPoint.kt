/*
 * Groups the state, action and effect types of the entry flow, each sealed so a when over it can
 * be exhaustive. States carry the process id. Actions cover starting or restarting the loading of
 * an AuthContext and its success or failure. Effects either navigate with the available session
 * types or show a failure.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

internal object EntryPoint {

    sealed interface State {

        data class Init(val processId: String) : State

        data class InitialError(val processId: String, val failure: Failure) : State
    }

    sealed interface Action {

        /**
         * A plain object would print its qualified name and identity hash; returning the simple
         * name gives a stable, readable string.
         */
        object RestartLoadingContext : Action {
            override fun toString(): String = RestartLoadingContext::class.java.simpleName
        }

        object LoadingContext : Action {
            override fun toString(): String = LoadingContext::class.java.simpleName
        }

        data class LoadingContextSuccess(
            val context: AuthContext
        ) : Action

        data class LoadingContextFailed(
            val failure: Failure
        ) : Action
    }

    sealed interface Effect {

        data class NavigateToConfirmation(
            public val availableSessionOptions: List<SessionType>
        ) : Effect

        data class ShowFailure(
            public val failure: Failure
        ) : Effect
    }
}
