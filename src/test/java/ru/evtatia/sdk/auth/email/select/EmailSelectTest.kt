package ru.evtatia.sdk.auth.email.select

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.email.select.impl.EmailSelectInteractorImpl
import ru.evtatia.sdk.auth.email.select.impl.EmailSelectViewModelFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class EmailSelectTest {
    private val repository = EmailRepository()
    private val store = EmailSelectViewModelFactory(EmailSelectInteractorImpl(repository), null).store()

    // An address some process confirmed is offered to a new one (p2).
    private fun confirmedAddress(): String = runBlocking {
        repository.sendEmail("p1", Config.ProcessType.LOGIN, "ivan@mail.ru")
        repository.confirmEmail("p1", repository.mailbox.getValue("ivan@mail.ru"))
        repository.sendEmail("p2", Config.ProcessType.LOGIN, "other@mail.ru")
        "ivan@mail.ru"
    }

    @Test
    fun aPickedAddressGetsItsCodeAndLeadsToTheNextStep() {
        val address = confirmedAddress()
        store.awaitState<EmailSelect.State.Initial>()
        store.dispatch(EmailSelect.Action.SelectEmail("p2", address))
        // Picking the confirmed address moves p2 on to the EMAIL_CONFIRM step.
        assertEquals(EmailRepository.EMAIL_CONFIRM, store.awaitEffect<EmailSelect.Effect.ShowNextStep>().process.nextStep)
    }

    @Test
    fun anUnknownAddressFailsAndAnExpiredProcessResets() {
        confirmedAddress()
        store.awaitState<EmailSelect.State.Initial>()
        store.dispatch(EmailSelect.Action.SelectEmail("p2", "nobody@mail.ru"))
        assertEquals("Адрес не найден", store.awaitEffect<EmailSelect.Effect.ShowFailure>().failure.message)
        // After the failure the store is back in its Initial state, ready for the next action.
        store.awaitState<EmailSelect.State.Initial>()
        // The deadline is one second in the past.
        store.dispatch(EmailSelect.Action.CheckExpiration("p2", OffsetDateTime.now().minusSeconds(1)))
        store.awaitEffect<EmailSelect.Effect.ResetProcess>()
    }
}
