/*
 * Drives the email-entry store over an EmailRepository. Each test waits for the first Content
 * state, types an address with enter, and then sends it or checks expiry. Sent codes land in the
 * repository's mailbox, which the tests also use to confirm an address beforehand.
 */
package ru.evtatia.sdk.auth.email.enter

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractorImpl
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class EmailEnterTest {
    private val repository = EmailRepository()
    private val interactor = EmailEnterInteractorImpl(repository)
    private val store = EmailEnterViewModelFactory(interactor, null).store()

    // Waits until the address is checked, so a send that follows sees the result.
    private fun enter(email: String, valid: Boolean = true) {
        store.dispatch(EmailEnter.Action.ChangeEmail(email))
        // The block yields the Content state only once it shows this exact address with the
        // expected isValid, and yields null before that.
        waitFor(email) { (store.states.value as? EmailEnter.State.Content)?.takeIf { it.email == email && it.isValid == valid } }
    }

    @Test
    fun anEnteredAddressGetsItsCodeAndLeadsToTheNextStep() {
        store.awaitState<EmailEnter.State.Content>()
        enter("ivan@mail.ru")
        store.dispatch(EmailEnter.Action.SendEmail("p1", Config.ProcessType.LOGIN))
        assertEquals(EmailRepository.EMAIL_CONFIRM, store.awaitEffect<EmailEnter.Effect.ShowNextStep>().process.nextStep)
        // The code was mailed to the entered address.
        assertTrue("ivan@mail.ru" in repository.mailbox)
    }

    @Test
    fun anAddressMustLookLikeOneAndARegistrationNeedsAFreeOne() {
        store.awaitState<EmailEnter.State.Content>()
        // With nothing after the at sign, ivan@ is expected to be marked invalid.
        enter("ivan@", valid = false)
        // A confirmed address is taken for a new registration.
        runBlocking {
            // p0, a separate process, sends the code and confirms it before p1 uses the same
            // address.
            repository.sendEmail("p0", Config.ProcessType.LOGIN, "ivan@mail.ru")
            repository.confirmEmail("p0", repository.mailbox.getValue("ivan@mail.ru"))
        }
        enter("ivan@mail.ru")
        store.dispatch(EmailEnter.Action.SendEmail("p1", Config.ProcessType.REGISTRATION))
        // The refusal shows up as the Content state's error, not as an effect.
        waitFor("taken") { (store.states.value as? EmailEnter.State.Content)?.error?.takeIf { it == "Этот адрес уже занят" } }
    }

    @Test
    fun anExpiredProcessResets() {
        store.awaitState<EmailEnter.State.Content>()
        // A deadline one second ago makes the process already expired.
        store.dispatch(EmailEnter.Action.CheckExpiration("p1", OffsetDateTime.now().minusSeconds(1)))
        store.awaitEffect<EmailEnter.Effect.ResetProcess>()
    }
}
