/*
 * Drives the OauthNotFound store, built for a process id and REGISTRATION over one OauthRepository
 * that every store in a test shares. Register and SignIn start the process as a registration or a
 * login and report its next step. The service's refusals come back as ShowFailure effects, and
 * after each one the state is Content again.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.oauth.OauthRepository
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractorImpl
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store

@RunWith(RobolectricTestRunner::class)
class OauthNotFoundTest {
    private val repository = OauthRepository()

    /**
     * The process id defaults to p-1; the failures test passes a blank id instead.
     */
    private fun store(processId: String = "p-1"): MarchStoreFactory =
        OauthNotFoundViewModelFactory(processId, Config.ProcessType.REGISTRATION, OauthNotFoundInteractorImpl(repository)).store()

    @Test
    fun registerStartsTheRegistrationAndShowsItsNextStep() {
        val store = store()
        store.awaitState<OauthNotFound.State.Content>()
        store.dispatch(OauthNotFound.Action.Register)
        val effect = store.awaitEffect<OauthNotFound.Effect.ShowNextStep>()
        // The effect carries the started process: id p-1, type REGISTRATION, and phone as its
        // third field.
        assertEquals(EnrollmentProcess("p-1", Config.ProcessType.REGISTRATION, "phone"), effect.process)
        // After the effect the store returns to Content.
        store.awaitState<OauthNotFound.State.Content>()
    }

    @Test
    fun signInStartsALogin() {
        val store = store()
        store.awaitState<OauthNotFound.State.Content>()
        store.dispatch(OauthNotFound.Action.SignIn)
        assertEquals(Config.ProcessType.LOGIN, store.awaitEffect<OauthNotFound.Effect.ShowNextStep>().process.processType)
    }

    // Failures of the service come back to the content as an effect.
    @Test
    fun failures() {
        // A blank id, a single space, is expected to find no process.
        val blank = store(processId = " ")
        blank.awaitState<OauthNotFound.State.Content>()
        blank.dispatch(OauthNotFound.Action.Register)
        assertEquals("Процесс не найден", blank.awaitEffect<OauthNotFound.Effect.ShowFailure>().failure.message)
        blank.awaitState<OauthNotFound.State.Content>()

        // A process already started as a login can't become a registration.
        val store = store()
        store.awaitState<OauthNotFound.State.Content>()
        store.dispatch(OauthNotFound.Action.SignIn)
        // Waiting for this effect makes sure the login has started before Register is sent.
        store.awaitEffect<OauthNotFound.Effect.ShowNextStep>()
        store.dispatch(OauthNotFound.Action.Register)
        assertEquals("Процесс уже начат", store.awaitEffect<OauthNotFound.Effect.ShowFailure>().failure.message)
    }

    @Test
    fun closeClosesTheScreen() {
        val store = store()
        store.awaitState<OauthNotFound.State.Content>()
        store.dispatch(OauthNotFound.Action.Close)
        store.awaitEffect<OauthNotFound.Effect.CloseScreen>()
    }
}
