package ru.evtatia.sdk.two_fa.confirmationHelp

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpEffectHandler

@RunWith(RobolectricTestRunner::class)
class NoBrowserTest {

    @Test
    fun withNoBrowserTheHelpShowsANotice() = runBlocking {
        // The screen's context is the flow's activity.
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Nothing is installed that can open the support page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val notices = Channel<NoticeRequest>(1)
        ConfirmationHelpEffectHandler(context, notices)(ConfirmationHelp.Effect.OpenBrowser)
        assertEquals(context.getString(R.string.two_fa_error_no_browser), notices.receive().message)
    }
}
