/*
 * Checks that the QR success screen's store answers every Close with CloseScreen, not just the
 * first one.
 */
package ru.evtatia.sdk.auth.qrAuth.success

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class QrAuthSuccessTest {
    @Test
    fun closeClosesTheScreenEachTime() {
        val store = QrAuthSuccessViewModelFactory().store()
        store.awaitState<QrAuthSuccess.State.Content>()
        store.dispatch(QrAuthSuccess.Action.Close)
        store.awaitEffect<QrAuthSuccess.Effect.CloseScreen>()
        // A second Close on the same store must give the effect again.
        store.dispatch(QrAuthSuccess.Action.Close)
        store.awaitEffect<QrAuthSuccess.Effect.CloseScreen>()
    }
}
