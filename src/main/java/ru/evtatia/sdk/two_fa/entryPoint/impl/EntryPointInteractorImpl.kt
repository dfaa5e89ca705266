/*
 * Turns the repository's context result into the entry point's action: success carries the
 * context, and any failure must be a Failure because it is cast to one.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

internal class EntryPointInteractorImpl(
    private val repository: AuthenticatorRepository
) : EntryPointInteractor {

    override suspend fun loadContext(processId: String): EntryPoint.Action =
        repository.getAuthContext(processId).fold(
            onSuccess = { EntryPoint.Action.LoadingContextSuccess(it) },
            onFailure = { EntryPoint.Action.LoadingContextFailed(it as Failure) }
        )
}
