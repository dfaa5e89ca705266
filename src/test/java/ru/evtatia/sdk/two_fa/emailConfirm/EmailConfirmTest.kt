/*
 * Runs the email-confirmation store for process "p1" against an AuthenticatorRepository whose
 * `delivered` map is read for the code issued to each process. JUnit builds a fresh repository,
 * interactor and store for every test method, so no attempt counts or codes carry over between
 * tests. Most tests first wait for Content, so a session and its code exist, then dispatch actions
 * and poll states or effects with awaitState, awaitEffect and waitFor. The cases are: a correct
 * code; the interactor's length-and-digit rule; a wrong code followed by a restarted session;
 * exhausted attempts; and an unknown process.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

@RunWith(RobolectricTestRunner::class)
class EmailConfirmTest {
    private val repository = AuthenticatorRepository()
    private val interactor = EmailConfirmInteractorImpl(repository)
    private val store = EmailConfirmViewModelFactory("p1", interactor, null).store()

    /**
     * Picks a six-digit code that differs from the delivered one: "111111" if "p1" got "000000",
     * otherwise "000000". getValue throws when no code was delivered yet, so this is called only
     * after Content is reached.
     */
    private fun wrongCode() = if (repository.delivered.getValue("p1") == "000000") "111111" else "000000"

    /**
     * Matching the count matters: after the first wrong code Error(2) is current, so a wait for
     * Error(1) without the check would pass before the second code is handled.
     */
    private fun errorWith(attemptsLeft: Int) =
        waitFor("error with $attemptsLeft attempts") { (store.states.value as? EmailConfirm.State.Error)?.takeIf { it.session.attemptsLeft == attemptsLeft } }

    @Test
    fun theMailedCodeConfirmsTheSignIn() {
        store.awaitState<EmailConfirm.State.Content>()
        store.dispatch(EmailConfirm.Action.CodeChanged(repository.delivered.getValue("p1")))
        store.awaitEffect<EmailConfirm.Effect.ConfirmSuccess>()
    }

    @Test
    fun aCodeIsCheckedOnlyWhenWholeAndOfDigits() = runBlocking {
        // Only a string of exactly the given length and all digits becomes ConfirmCode; a short
        // string or one with a letter comes back as UpdateCode with the text unchanged.
        assertEquals(EmailConfirm.Action.ConfirmCode("123456"), interactor.validateCode("123456", 6))
        assertEquals(EmailConfirm.Action.UpdateCode("12345"), interactor.validateCode("12345", 6))
        assertEquals(EmailConfirm.Action.UpdateCode("12a456"), interactor.validateCode("12a456", 6))
    }

    @Test
    fun aWrongCodeUsesAnAttemptAndANewCodeStartsAFreshSession() {
        store.awaitState<EmailConfirm.State.Content>()
        store.dispatch(EmailConfirm.Action.CodeChanged(wrongCode()))
        // Each session starts with 3 attempts, as the restarted one below shows, so one wrong code
        // leaves 2.
        val error = errorWith(2)
        assertTrue(error.failure is RulesViolationFailure.InvalidSecretFailure)
        // The restart gives a fresh session: attempts back to 3, an empty typed code, and a new
        // code in `delivered`.
        store.dispatch(EmailConfirm.Action.RestartSession)
        val content = waitFor("a new session") { store.states.value as? EmailConfirm.State.Content }
        assertEquals(3, content.session.attemptsLeft)
        assertEquals("", content.confirmCode)
        // The new code is the one that counts now.
        val code = repository.delivered.getValue("p1")
        store.dispatch(EmailConfirm.Action.CodeChanged(code))
        store.awaitEffect<EmailConfirm.Effect.ConfirmSuccess>()
    }

    @Test
    fun withNoAttemptsLeftCodesAreNotSent() {
        store.awaitState<EmailConfirm.State.Content>()
        // Read before the wrong codes, so this is the code of the session that gets exhausted.
        val code = repository.delivered.getValue("p1")
        store.dispatch(EmailConfirm.Action.CodeChanged(wrongCode()))
        errorWith(2)
        store.dispatch(EmailConfirm.Action.CodeChanged(wrongCode()))
        errorWith(1)
        store.dispatch(EmailConfirm.Action.CodeChanged(wrongCode()))
        errorWith(0)
        store.dispatch(EmailConfirm.Action.CodeChanged(code))
        // Waiting until the Error shows the typed code proves the last dispatch was handled before
        // the repository is checked.
        waitFor("the typed code") { (store.states.value as? EmailConfirm.State.Error)?.takeIf { it.confirmCode == code } }
        // The session is still open: the right code never reached the service.
        assertEquals(code, repository.delivered["p1"])
    }

    @Test
    fun anUnknownProcessShowsTheErrorAndHelpIsOffered() {
        // A separate store with a blank process id; the field store is still built for "p1" but is
        // not used here.
        val store = EmailConfirmViewModelFactory(" ", interactor, null).store()
        store.awaitState<EmailConfirm.State.InitialError>()
        store.dispatch(EmailConfirm.Action.ShowHelp)
        store.awaitEffect<EmailConfirm.Effect.NavigateToHelp>()
    }
}
