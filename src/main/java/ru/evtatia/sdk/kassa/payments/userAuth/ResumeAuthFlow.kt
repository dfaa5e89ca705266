/*
 * Passes an AuthLoaded action to the repository first, then maps the store's current state and
 * returns it.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.march.MarchScope

internal class ResumeAuthFlow(
    private val repository: AuthDependencies,
    private val action: EntryPointAction,
    private val store: MarchScope,
) {
    suspend operator fun invoke(): Any? {
        repository.handleAuthLoaded(action as AuthLoaded)
        return repository.stateMapper(store.state)
    }
}
