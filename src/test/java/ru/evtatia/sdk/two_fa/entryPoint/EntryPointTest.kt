/*
 * Checks the entry-point store. With process "p1", loading the context leads to
 * NavigateToConfirmation offering every session type. With an empty id, the store ends in
 * InitialError, emits ShowFailure carrying the same failure, and emits it again after a retry.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractorImpl
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

@RunWith(RobolectricTestRunner::class)
class EntryPointTest {
    private val interactor = EntryPointInteractorImpl(AuthenticatorRepository())

    @Test
    fun theLoadedContextOpensTheConfirmationsItOffers() {
        val store = EntryPointViewModelFactory("p1", interactor).store()
        val effect = store.awaitEffect<EntryPoint.Effect.NavigateToConfirmation>()
        // SessionType.entries lists every value in declaration order, so the offered options must
        // match the full enum in that order.
        assertEquals(SessionType.entries, effect.availableSessionOptions)
    }

    @Test
    fun anUnknownProcessShowsTheFailureAndRetries() {
        val store = EntryPointViewModelFactory("", interactor).store()
        val error = store.awaitState<EntryPoint.State.InitialError>()
        // assertEquals compares with equals, so the failure in the state and the one in the effect
        // must be equal.
        assertEquals(error.failure, store.awaitEffect<EntryPoint.Effect.ShowFailure>().failure)
        // Retrying loads again, and the process is still unknown.
        store.dispatch(EntryPoint.Action.RestartLoadingContext)
        store.awaitEffect<EntryPoint.Effect.ShowFailure>()
    }
}
