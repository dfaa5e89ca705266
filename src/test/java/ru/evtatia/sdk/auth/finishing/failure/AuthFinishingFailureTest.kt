/*
 * Checks the finishing-failure screen's store, which the factory builds with no dependencies.
 * Retry asks for the finishing to run again through a RetryFinishing event. A Close dispatched
 * after a Retry on the same store still yields CloseScreen.
 */
package ru.evtatia.sdk.auth.finishing.failure

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class AuthFinishingFailureTest {

    @Test
    fun retryAsksTheHostToFinishAgain() {
        val store = AuthFinishingFailureViewModelFactory().store()
        store.awaitState<AuthFinishingFailure.State.Init>()
        store.dispatch(AuthFinishingFailure.Action.Retry)
        store.awaitEffect<AuthFinishingFailure.Event.RetryFinishing>()
    }

    // The state is shown once; later choices are still taken without it being shown again.
    @Test
    fun closeAfterRetryClosesTheScreen() {
        val store = AuthFinishingFailureViewModelFactory().store()
        store.awaitState<AuthFinishingFailure.State.Init>()
        store.dispatch(AuthFinishingFailure.Action.Retry)
        store.awaitEffect<AuthFinishingFailure.Event.RetryFinishing>()
        // Close goes out only after RetryFinishing was seen, so the two events are awaited in the
        // order the actions were sent.
        store.dispatch(AuthFinishingFailure.Action.Close)
        store.awaitEffect<AuthFinishingFailure.Event.CloseScreen>()
    }
}
