/*
 * Opens the two-factor entry activity, goes to the help screen and presses the support button
 * twice. The first press runs with Robolectric checking that started activities resolve, and the
 * second runs without that check.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.march.waitFor
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.awaitNode

@RunWith(RobolectricTestRunner::class)
class NoBrowserTest {

    @Test
    fun withNoBrowserTheHelpShowsANoticeAndStillAnswers() {
        val intent = EvtaTiaTwoFa.createTwoFaIntent(RuntimeEnvironment.getApplication(), "sms-7781")
        val activity = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each press waits for the node with the text, then calls its click action.
        val press = { text: String -> awaitNode(activity, text).config[SemanticsActions.OnClick].action!!.invoke() }
        press("Не приходит код?")
        // Nothing is installed that can open the support page.
        app.checkActivities(true)
        press("Написать в поддержку")
        awaitNode(activity, activity.getString(R.string.two_fa_error_no_browser))
        // With a browser again, the same screen still opens the support page.
        app.checkActivities(false)
        press("Написать в поддержку")
        // nextStartedActivity is null until an activity is started, so waitFor polls it until the
        // support intent is recorded.
        assertEquals(Intent.ACTION_VIEW, waitFor("the support page") { shadowOf(activity).nextStartedActivity }.action)
        // Spinners never stop: the screen is taken off before the next test.
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
