/*
 * Drives the QR sign-in request store over a QrAuthRepository on the test's clock, with one
 * request opened at time 0 for a device description. Loading that request shows it, and accepting
 * it yields ShowSuccess. An unknown id, or a request three minutes old, ends in the Error state.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.api.qr.QrAuthRepository
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractorImpl
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class QrAuthInfoTest {
    private var time = 0L
    private val repository = QrAuthRepository { time }
    /**
     * open returns the id that is later passed to Load.
     */
    private val processId = repository.open("Chrome, Windows")
    private val store = QrAuthInfoViewModelFactory(QrAuthInfoInteractorImpl(repository)).store()

    /**
     * Waits for the Loading start state, loads the id and returns the message of the Error state
     * that follows.
     */
    private fun errorAfterLoad(processId: String): String? {
        store.awaitState<QrAuthInfo.State.Loading>()
        store.dispatch(QrAuthInfo.Action.Load(processId))
        return store.awaitState<QrAuthInfo.State.Error>().failure.message
    }

    @Test
    fun aScannedRequestIsShownAndAccepted() {
        store.awaitState<QrAuthInfo.State.Loading>()
        store.dispatch(QrAuthInfo.Action.Load(processId))
        assertEquals("Chrome, Windows", store.awaitState<QrAuthInfo.State.Content>().request.device)
        store.dispatch(QrAuthInfo.Action.Accept)
        store.awaitEffect<QrAuthInfo.Effect.ShowSuccess>()
    }

    @Test
    fun anUnknownRequestEndsInAnErrorThatCloses() {
        assertEquals("Запрос на вход не найден", errorAfterLoad("not-a-process"))
        store.dispatch(QrAuthInfo.Action.Close)
        store.awaitEffect<QrAuthInfo.Effect.CloseScreen>()
    }

    @Test
    fun anExpiredRequestEndsInAnError() {
        // The clock moves 3 × 60 × 1000 = 180000 ms past the opening.
        time += 3 * 60 * 1000L
        assertEquals("QR-код устарел, покажите новый", errorAfterLoad(processId))
    }
}
