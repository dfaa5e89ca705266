/*
 * Drives the email-confirmation store, built by its factory over an EmailRepository whose mailbox
 * the tests read to get the sent code. Each test first waits for the starting Invalid state, then
 * dispatches actions and awaits the state or effect they produce.
 */
package ru.evtatia.sdk.auth.email.confirm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class EmailConfirmTest {
    /**
     * JUnit builds a fresh instance for each test, so the repository, interactor and store are
     * never shared between tests.
     */
    private val repository = EmailRepository()
    private val interactor = EmailConfirmInteractorImpl(repository)
    private val store = EmailConfirmViewModelFactory(interactor, null).store()

    // A sign-in by email mails its code at once.
    private fun mailedCode(): String = runBlocking {
        // The code is sent under process p1, the same id the Submit actions use.
        repository.sendEmail("p1", Config.ProcessType.LOGIN, "ivan@mail.ru")
        // getValue throws when nothing was mailed to the address, so a missing code fails the test
        // at once.
        repository.mailbox.getValue("ivan@mail.ru")
    }

    @Test
    fun theMailedCodeConfirmsTheEmailAndLeadsToTheNextStep() {
        val code = mailedCode()
        store.awaitState<EmailConfirm.State.Invalid>()
        store.dispatch(EmailConfirm.Action.CodeChanged(code, EmailRepository.CODE_LENGTH))
        assertEquals(EmailConfirm.State.Valid(code), store.awaitState<EmailConfirm.State.Valid>())
        store.dispatch(EmailConfirm.Action.Submit("p1"))
        assertEquals(EmailRepository.FINISH, store.awaitEffect<EmailConfirm.Effect.ShowNextStep>().process.nextStep)
    }

    @Test
    fun aCodeIsValidOnlyWithAllItsDigits() = runBlocking {
        // A code of exactly 6 digits is valid. 12345 is one digit short and 12a456 has a letter,
        // so both are invalid.
        assertEquals(EmailConfirm.Action.CodeValid("123456"), interactor.validateCode("123456", 6))
        assertEquals(EmailConfirm.Action.CodeInvalid, interactor.validateCode("12345", 6))
        assertEquals(EmailConfirm.Action.CodeInvalid, interactor.validateCode("12a456", 6))
    }

    @Test
    fun aWrongCodeShowsTheFailureAndKeepsTheCode() {
        // Builds a six-digit code certain to differ from the mailed one: 000000, or 111111 if
        // 000000 happened to be mailed.
        val wrong = if (mailedCode() == "000000") "111111" else "000000"
        store.awaitState<EmailConfirm.State.Invalid>()
        store.dispatch(EmailConfirm.Action.CodeChanged(wrong, EmailRepository.CODE_LENGTH))
        store.awaitState<EmailConfirm.State.Valid>()
        store.dispatch(EmailConfirm.Action.Submit("p1"))
        assertEquals("Неверный код", store.awaitEffect<EmailConfirm.Effect.ShowFailure>().failure.message)
        assertEquals(EmailConfirm.State.Valid(wrong), store.awaitState<EmailConfirm.State.Valid>())
    }

    @Test
    fun anExpiredProcessShowsTheDialogThenResets() {
        store.awaitState<EmailConfirm.State.Invalid>()
        // The deadline is one second in the past, so the process is already expired.
        store.dispatch(EmailConfirm.Action.CheckExpiration(Config.ProcessType.LOGIN, "p1", OffsetDateTime.now().minusSeconds(1)))
        store.awaitEffect<EmailConfirm.Effect.ShowExpireDialog>()
        store.dispatch(EmailConfirm.Action.Reset)
        store.awaitEffect<EmailConfirm.Effect.ResetProcess>()
    }
}
