/*
 * Drives the phone-call confirmation store for process "p1". Each store is built with the session
 * type to switch to, or null when there is none. The tests cover: the delivered digits confirming;
 * switching to the next type; the message shown when no switch exists; a wrong code followed by a
 * restart; and the store ignoring the right code once attempts run out. The repository's
 * `delivered` map supplies the code for the current session.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractorImpl
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

@RunWith(RobolectricTestRunner::class)
class PhoneCallTest {
    private val repository = AuthenticatorRepository()
    private val interactor = PhoneCallInteractorImpl(repository)

    /**
     * `next` is what ChangeSessionType offers; null makes ChangeSessionType end in ShowFailure
     * instead of OpenNextAvailableSession.
     */
    private fun store(next: SessionType?) = PhoneCallViewModelFactory("p1", next, interactor, null).store()

    /**
     * The codes here have four digits, as the first test asserts, so the wrong code is "1111" when
     * "0000" was delivered and "0000" otherwise.
     */
    private fun wrongCode() = if (repository.delivered.getValue("p1") == "0000") "1111" else "0000"

    @Test
    fun theCallersDigitsConfirmTheSignIn() {
        val store = store(SessionType.SMS)
        assertEquals(4, store.awaitState<PhoneCall.State.Content>().session.codeLength)
        store.dispatch(PhoneCall.Action.CodeChanged(repository.delivered.getValue("p1")))
        store.awaitEffect<PhoneCall.Effect.ConfirmSuccess>()
    }

    @Test
    fun anotherWayOpensTheNextAvailableSession() {
        val store = store(SessionType.SMS)
        store.awaitState<PhoneCall.State.Content>()
        store.dispatch(PhoneCall.Action.ChangeSessionType)
        assertEquals(SessionType.SMS, store.awaitEffect<PhoneCall.Effect.OpenNextAvailableSession>().nextSessionType)
    }

    @Test
    fun withoutAnotherWayTheUserIsTold() {
        val store = store(null)
        store.awaitState<PhoneCall.State.Content>()
        store.dispatch(PhoneCall.Action.ChangeSessionType)
        // With no next type the failure carries this fixed message.
        assertEquals("Других способов подтверждения нет", store.awaitEffect<PhoneCall.Effect.ShowFailure>().failure.message)
    }

    @Test
    fun aWrongCodeUsesAnAttemptAndACallAgainRestartsTheSession() {
        val store = store(SessionType.EMAIL)
        store.awaitState<PhoneCall.State.Content>()
        store.dispatch(PhoneCall.Action.CodeChanged(wrongCode()))
        val error = store.awaitState<PhoneCall.State.Error>()
        // A session starts with 3 attempts, as the restart below shows, so one wrong code leaves
        // 2.
        assertEquals(2, error.session.attemptsLeft)
        assertEquals("Неверный код", error.failure.message)
        // From the error the user may still switch.
        store.dispatch(PhoneCall.Action.ChangeSessionType)
        assertEquals(SessionType.EMAIL, store.awaitEffect<PhoneCall.Effect.OpenNextAvailableSession>().nextSessionType)
        // The restart is expected to put a new code in `delivered`, and that code is read again
        // before typing.
        store.dispatch(PhoneCall.Action.RestartSession)
        assertEquals(3, store.awaitState<PhoneCall.State.Content>().session.attemptsLeft)
        store.dispatch(PhoneCall.Action.CodeChanged(repository.delivered.getValue("p1")))
        store.awaitEffect<PhoneCall.Effect.ConfirmSuccess>()
    }

    @Test
    fun withNoAttemptsLeftOnlyANewCallHelps() {
        val store = store(null)
        store.awaitState<PhoneCall.State.Content>()
        // Three wrong codes take the count through 2, 1 and 0; each wait checks the count so it
        // cannot be met by the previous Error.
        for (left in 2 downTo 0) {
            store.dispatch(PhoneCall.Action.CodeChanged(wrongCode()))
            waitFor("$left attempts") { (store.states.value as? PhoneCall.State.Error)?.takeIf { it.session.attemptsLeft == left } }
        }
        val code = repository.delivered.getValue("p1")
        store.dispatch(PhoneCall.Action.CodeChanged(code))
        // No state change follows the right code here, so nothing can be awaited; the pause gives
        // the store time to handle the dispatch before the checks.
        Thread.sleep(100)
        // Still the exhausted error, and the session was never closed by the right code.
        assertEquals(0, store.awaitState<PhoneCall.State.Error>().session.attemptsLeft)
        assertEquals(code, repository.delivered["p1"])
    }
}
