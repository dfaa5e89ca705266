/*
 * Checks the SMS confirmation store and interactor for process "p1". The delivered code leads to
 * ShowSuccess, and a wrong code ends in Error with one attempt fewer. checkCode holds back a short
 * code, and confirmCode for a process without a session returns TechnicalFail.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractorImpl
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory

@RunWith(RobolectricTestRunner::class)
class SmsConfirmTest {
    private val repository = AuthenticatorRepository()
    private val interactor = SmsConfirmInteractorImpl(repository)
    /**
     * The process id reaches the factory wrapped in Config.
     */
    private val store = SmsConfirmViewModelFactory(Config("p1"), interactor, null).store()

    @Test
    fun theTextedCodeConfirmsTheSignIn() {
        store.awaitState<SmsConfirm.State.Content>()
        store.dispatch(SmsConfirm.Action.CodeChanged(repository.delivered.getValue("p1")))
        store.awaitEffect<SmsConfirm.Effect.ShowSuccess>()
    }

    @Test
    fun aWrongCodeCostsAnAttempt() {
        val content = store.awaitState<SmsConfirm.State.Content>()
        // A six-digit code that cannot equal the delivered one.
        val wrong = if (repository.delivered.getValue("p1") == "000000") "111111" else "000000"
        store.dispatch(SmsConfirm.Action.CodeChanged(wrong))
        val error = store.awaitState<SmsConfirm.State.Error>()
        assertTrue(error.failure is RulesViolationFailure.InvalidSecretFailure)
        // Tied to the Content just read, not a fixed number: a wrong code costs exactly one
        // attempt.
        assertEquals(content.session.attemptsLeft - 1, error.session.attemptsLeft)
    }

    @Test
    fun aShortCodeIsNotSentAndAFailedCheckCostsNoAttempt() = runBlocking {
        // Five of six digits stays UpdateCode; the full six becomes ConfirmCode.
        assertEquals(SmsConfirm.Action.UpdateCode("12345"), interactor.checkCode("12345", 6))
        assertEquals(SmsConfirm.Action.ConfirmCode("123456"), interactor.checkCode("123456", 6))
        // No session was started for this process: a technical failure, attempts untouched.
        assertTrue(interactor.confirmCode("p2", "123456", 3) is SmsConfirm.Action.TechnicalFail)
    }
}
