/*
 * Checks the OAuth-failure screen's store, which the factory builds with no dependencies. Retry
 * yields a RetryOauth effect. A Close sent after a Retry on the same store still yields
 * CloseScreen.
 */
package ru.evtatia.sdk.auth.oauth.failure

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class OauthFailureTest {

    @Test
    fun retryAsksTheHostToSignInAgain() {
        val store = OauthFailureViewModelFactory().store()
        store.awaitState<OauthFailure.State.Content>()
        store.dispatch(OauthFailure.Action.Retry)
        store.awaitEffect<OauthFailure.Effect.RetryOauth>()
    }

    // The state is shown once; later choices are still taken without it being shown again.
    @Test
    fun closeAfterRetryClosesTheScreen() {
        val store = OauthFailureViewModelFactory().store()
        store.awaitState<OauthFailure.State.Content>()
        store.dispatch(OauthFailure.Action.Retry)
        store.awaitEffect<OauthFailure.Effect.RetryOauth>()
        // Close goes out only after RetryOauth was seen, so the effects are awaited in the order
        // the actions were sent.
        store.dispatch(OauthFailure.Action.Close)
        store.awaitEffect<OauthFailure.Effect.CloseScreen>()
    }
}
