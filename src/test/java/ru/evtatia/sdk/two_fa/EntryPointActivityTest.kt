/*
 * Starts the two-factor entry activity from the intent EvtaTiaTwoFa builds for a process id, then
 * checks which text the flow ends up showing. textsAfterLoading advances the screen and collects
 * all visible text until the expected text appears.
 */
package ru.evtatia.sdk.two_fa

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntryPointActivityTest {

    // The screens show indeterminate progress while loading, so time is advanced in bounded steps;
    // the stores may answer from another thread, hence the short real pauses too.
    private fun textsAfterLoading(processId: String, expected: String): List<String> {
        val intent = EvtaTiaTwoFa.createTwoFaIntent(RuntimeEnvironment.getApplication(), processId)
        val activity = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // At most 100 steps, each 20 ms of real sleep and 50 ms of looper time, for about five
        // seconds of screen time in all.
        for (step in 1..100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
                .getChildAt(0) as ViewRootForTest
            // Unmerged nodes are read, so every text on screen is listed on its own.
            texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            if (expected in texts) break
        }
        // The last texts are returned even without a match, so the assertion message shows what
        // was on screen.
        return texts
    }

    @Test
    fun theFlowLoadsTheProcessAndOpensTheSmsCode() {
        val texts = textsAfterLoading("p1", "Введите код из СМС")
        assertTrue(texts.toString(), "Введите код из СМС" in texts)
    }

    @Test
    fun anUnknownProcessShowsTheFailure() {
        val texts = textsAfterLoading("", "Процесс не найден")
        assertTrue(texts.toString(), "Процесс не найден" in texts)
    }
}
