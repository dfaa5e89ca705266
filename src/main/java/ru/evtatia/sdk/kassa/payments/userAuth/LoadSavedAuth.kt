/*
 * Reads saved auth data for the key carried by a LoadAuth request. It returns AuthLoaded on
 * success and AuthLoadFailed if loading fails.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.kassa.payments.metrics.AuthMetric

internal class LoadSavedAuth(
    private val repository: AuthDependencies,
    private val request: EntryPointAction,
) {
    suspend operator fun invoke(): EntryPointAction {
        // The request must be a LoadAuth, or the cast throws.
        val result = repository.authDataLoader.source.getData((request as LoadAuth).key)
        return if (result.exceptionOrNull() == null) {
            // A successful result must hold a non-null String, or the cast throws.
            AuthLoaded(result.getOrNull() as String, null, null, AuthMetric(1))
        } else {
            AuthLoadFailed
        }
    }
}
