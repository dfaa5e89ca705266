/*
 * Turns the sign-in store's state and action into the next Outcome: a loading, restored or
 * not-restored state plus the steps that run while it is shown. Each call starts from a fresh
 * MarchScope holding the old state, so the state stays as it was unless a branch replaces it.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * The business logic of restoring a saved sign-in: stateMapper shows a state and waits for the
 * next action.
 */
internal class AuthDependencies(
    val stateMapper: suspend (Any?) -> Any?,
    val authDataLoader: AuthDataLoader,
) : (Any?, Any?) -> Any? {

    /**
     * Overwrites any sign-in restored earlier with this one.
     */
    fun handleAuthLoaded(action: AuthLoaded) {
        authDataLoader.restored = action
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = MarchScope(state)
        // The action is checked before the state. LoadAuth, AuthLoaded and AuthLoadFailed replace
        // the state. For any other action, the current state picks which runner becomes the
        // round's step.
        when {
            action is LoadAuth -> {
                scope.state = UserAuthState.Loading
                AuthFlowHandler(this, action, 1)(scope)
            }
            action is AuthLoaded -> {
                scope.state = UserAuthState.Restored(action.token)
                AuthFlowHandler(this, action, 0)(scope)
            }
            action is AuthLoadFailed -> {
                scope.state = UserAuthState.NotRestored
                scope.sources.add(AuthStateRunner(this, scope)::invoke)
            }
            // Other actions leave the state as it is.
            state is UserAuthState.Restored -> scope.sources.add(AuthEffectRunner(this, scope)::invoke)
            state is UserAuthState.NotRestored -> scope.sources.add(AuthCommandRunner(this, scope)::invoke)
            else -> scope.sources.add(AuthEventRunner(this, scope)::invoke)
        }
        return Outcome(scope.sources, scope.state)
    }
}
