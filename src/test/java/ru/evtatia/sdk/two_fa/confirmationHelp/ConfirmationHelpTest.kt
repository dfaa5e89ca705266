/*
 * Checks the confirmation help store on its own. Built for an SMS session, it shows a content
 * state holding that session and flag, and a help click gives the effect that opens the support
 * page in a browser.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.march.awaitEffect
import ru.evtatia.sdk.march.awaitState
import ru.evtatia.sdk.march.store
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.domain.SessionType

@RunWith(RobolectricTestRunner::class)
class ConfirmationHelpTest {

    @Test
    fun theHelpButtonOpensTheSupportPage() {
        val store = ConfirmationHelpViewModelFactory(SessionType.SMS, true).store()
        assertEquals(ConfirmationHelp.State.Content(SessionType.SMS, true), store.awaitState<ConfirmationHelp.State.Content>())
        store.dispatch(ConfirmationHelp.Action.HelpClick)
        store.awaitEffect<ConfirmationHelp.Effect.OpenBrowser>()
    }
}
