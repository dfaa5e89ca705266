/*
 * Drives the phone-entry store over a PhoneRepository whose clock is the test's time field, with
 * one REGISTRATION process started at time 0. content walks the store from PreLoad through
 * CheckExpiration to Content. errorFor sends a number and returns the error of the state that
 * shows it. The tests check how numbers are cleaned, checked and given the country prefix, and
 * what happens once the clock passes the process's lifetime.
 */
package ru.evtatia.sdk.auth.phone.enter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.phone.PhoneRepository
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterInteractorImpl
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class PhoneEnterTest {
    /**
     * This is the repository's clock: the lambda reads this field on every call, so adding to it
     * ages the process.
     */
    private var time = 0L
    private val repository = PhoneRepository { time }
    private val process = repository.start(Config.ProcessType.REGISTRATION)
    private val store = PhoneEnterViewModelFactory(PhoneEnterInteractorImpl(repository), null).store()

    private fun MarchStoreFactory.content(): PhoneEnter.State.Content {
        awaitState<PhoneEnter.State.PreLoad>()
        dispatch(PhoneEnter.Action.CheckExpiration(process))
        // The type argument Content is inferred from the return type.
        return awaitState()
    }

    private fun errorFor(phone: String): String? {
        store.dispatch(PhoneEnter.Action.SetPhone(process.processId, phone))
        // Matches the raw input rather than a formatted number, so the state found is the one for
        // this SetPhone.
        return waitFor("error for $phone") { (store.states.value as? PhoneEnter.State.Content)?.takeIf { it.phone == phone } }.error
    }

    @Test
    fun aPhoneIsSetAndConfirmedToTheNextStep() {
        store.content()
        store.dispatch(PhoneEnter.Action.SetPhone(process.processId, "999 123-45-67"))
        val loaded = store.awaitState<PhoneEnter.State.Loaded>()
        // Spaces and dashes are dropped and the default +7 is put in front of 9991234567.
        assertEquals("+79991234567", loaded.phone)
        store.dispatch(PhoneEnter.Action.ConfirmPhone(loaded.process.processId))
        assertEquals("smsCode", store.awaitEffect<PhoneEnter.Effect.ShowNextStep>().process.nextStep)
    }

    @Test
    fun thePhoneIsCheckedBeforeItIsSent() {
        store.content()
        assertEquals("Введите номер полностью", errorFor("12345"))
        assertEquals("Слишком длинный номер", errorFor("1234567890123456"))
        assertEquals("Номер может содержать только цифры", errorFor("999abc4567"))
        // The prefix's digits count too: 12345 is too short after +7 but not after +375.
        store.dispatch(PhoneEnter.Action.ShowCountries)
        assertEquals(Country.RU, store.awaitEffect<PhoneEnter.Effect.ShowCountries>().selectedCountry)
        store.dispatch(PhoneEnter.Action.SelectCountry(Country.all.first { it.code == "BY" }))
        waitFor("Belarus") { (store.states.value as? PhoneEnter.State.Content)?.takeIf { it.selectedCountry.code == "BY" } }
        store.dispatch(PhoneEnter.Action.SetPhone(process.processId, "12345"))
        // With Belarus chosen, the same digits pass and get +375 in front.
        assertEquals("+37512345", store.awaitState<PhoneEnter.State.Loaded>().phone)
    }

    @Test
    fun anExpiredProcessEndsInAnErrorThatResetsTheProcess() {
        // 11 × 60 × 1000 = 660000 ms, or eleven minutes, which the test expects to outlast the
        // process.
        time += 11 * 60 * 1000L
        store.awaitState<PhoneEnter.State.PreLoad>()
        store.dispatch(PhoneEnter.Action.CheckExpiration(process))
        assertEquals("Время на вход истекло", store.awaitState<PhoneEnter.State.Error>().failure.message)
        store.dispatch(PhoneEnter.Action.Reset)
        store.awaitEffect<PhoneEnter.Effect.ResetProcess>()
    }

    @Test
    fun aProcessThatExpiresWhileTypingEndsInAnError() {
        store.content()
        // The clock moves only after Content is shown, so the expiry is caught by SetPhone rather
        // than by CheckExpiration.
        time += 11 * 60 * 1000L
        store.dispatch(PhoneEnter.Action.SetPhone(process.processId, "9991234567"))
        assertEquals("Время на вход истекло", store.awaitState<PhoneEnter.State.Error>().failure.message)
    }
}
