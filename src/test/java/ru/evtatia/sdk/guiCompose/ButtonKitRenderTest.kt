/*
 * Composes five kit widgets in a Column inside a Robolectric activity, calling each composable
 * directly with the current composer and its trailing int arguments. It then reads the Compose
 * semantics tree. The texts must appear in the order the widgets were placed, and invoking the
 * option row's OnClick action must run its lambda exactly once.
 */
package ru.evtatia.sdk.guiCompose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import options.OptionState
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme

@RunWith(RobolectricTestRunner::class)
class ButtonKitRenderTest {
    @Test
    fun theKitButtonsRenderAndAnOptionRowTakesClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Color.value is a packed ULong, and toLong passes its bits as the Long that the call
        // takes.
        val colors = K.t_2(Color.Blue.value.toLong(), Color.White.value.toLong(), Color.Gray.value.toLong(), Color.LightGray.value.toLong())
        // Counts clicks on the option row.
        var picked = 0
        activity.setContent {
            Column {
                styled.SubmitText("Оплатить", Modifier, colors, true, ButtonColorScheme.Colored, {}, currentComposer, 0)
                options.OptionRow("Новая карта", true, OptionState.Selected, Modifier, { picked++ }, currentComposer, 0)
                buttonkit.ButtonVariant("Продолжить", Modifier, true, false, {}, currentComposer, 0, 0)
                controls.SecondaryButton("Отмена", Modifier, true, true, {}, currentComposer, 0, 0)
                buttonkit.TextButton("Помощь", Modifier, false, false, {}, Color.Blue.value.toLong(), Color.Gray.value.toLong(), currentComposer, 0)
            }
        }
        // setContent puts a ComposeView in the content frame. Its first child is the Compose root,
        // which as a ViewRootForTest gives access to the semantics.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Nodes without text give an empty list, so only the five labels remain.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Оплатить", "Новая карта", "Продолжить", "Отмена", "Помощь"), texts)
        // first throws if no node has this text, which fails the test.
        nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Новая карта" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, picked)
        // Off screen, so later tests' compositions can run.
        activity.setContent {}
        // Idling for 100 ms lets the empty content take over on the main looper.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
