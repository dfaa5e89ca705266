/*
 * Renders a themed button in its loading state and a code field inside one Robolectric activity,
 * then checks the result through the Compose semantics tree rather than pixels. The button's
 * content row and its colour set are built first and passed into the button call together with the
 * current composer. The whole screen is then given to ThemeLocals as its content, with a light and
 * a dark palette. The assertions read unmerged semantics nodes, so the text of each code cell
 * stays a separate entry.
 */
package ru.evtatia.sdk.guiCompose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.theme.*
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonIconLambda
import ru.evtatia.sdk.guiCompose.views.form.FormTextField

@RunWith(RobolectricTestRunner::class)
class UiKitRenderTest {
    @Test
    fun themedLoadingButtonAndCodeFieldRender() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The four Compose colours go in as their raw value bits turned into Long, in the order
        // this call takes them.
        val colors = K.t_2(Color.Blue.value.toLong(), Color.White.value.toLong(), Color.Gray.value.toLong(), Color.LightGray.value.toLong())
        val screen: @Composable () -> Unit = {
            Column {
                // The row is built inside the composable lambda because it needs currentComposer,
                // which exists only while composition is running.
                val row = X.d_2.b(1, currentComposer, ButtonIconLambda(true, colors, true, 0, "Войти"))
                components.Button({}, Modifier, true, null, null, colors, A.O_2(0f, 0f, 0f, 0f), row, currentComposer, 0, 0)
                FormTextField("12", Modifier, 4, true) {}
            }
        }
        activity.setContent {
            ThemeLocals(ColorPalette(YooColors.light, YooColors.dark), false, null, null, screen as (Composer, Int) -> Any?, currentComposer, 0, 4)
        }
        // The content view's first child holds the Compose host, whose first child is cast to
        // ViewRootForTest to reach its semantics owner; the cast throws if that hierarchy changes.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // The loading button shows its indicator; the code field holds the text, one cell per allowed digit.
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        assertEquals("12", nodes.firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }.text)
        // Text entries come in tree order: the two typed digits, then an empty string for each of
        // the two remaining cells, because the field was given length 4 and the text "12".
        assertEquals(listOf("1", "2", "", ""), nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text })
        // The spinner never stops: it is taken off screen so later tests' compositions can run.
        activity.setContent {}
        // Advancing the main looper's clock by 100 ms lets the disposal work queued by the empty
        // setContent run before the test returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
