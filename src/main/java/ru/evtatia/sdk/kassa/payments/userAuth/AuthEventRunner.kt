/*
 * Maps the store's current state through the repository's stateMapper and returns the result.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.march.MarchScope

internal class AuthEventRunner(
    private val repository: AuthDependencies,
    private val store: MarchScope,
) {
    suspend operator fun invoke(): Any? {
        return repository.stateMapper(store.state)
    }
}
