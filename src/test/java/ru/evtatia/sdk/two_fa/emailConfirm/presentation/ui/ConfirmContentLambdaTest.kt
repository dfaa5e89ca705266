/*
 * Renders ConfirmContentLambda in a Robolectric ComponentActivity and drives it through the
 * Compose semantics tree, without a Compose test rule. show sets the content, advances the main
 * looper so composition runs, then collects the merged semantics nodes from the Compose root.
 * Nodes are found by text, and the SetText and OnClick semantics actions are invoked to type and
 * tap. One test checks both the Content and the InitialError states in turn.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmContentLambdaTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun show(content: ConfirmContentLambda): List<SemanticsNode> {
        activity.setContent { content(PaddingValues()) }
        // Composition runs on the main looper, so it must be advanced before any semantics can be
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Walks from the content frame to the ComposeView that setContent added, then to its own
        // child, which implements ViewRootForTest and owns the semantics.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * first throws NoSuchElementException when no node has this text, so a missing text fails the
     * test.
     */
    private fun List<SemanticsNode>.withText(text: String) =
        first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun eachEmailStateDrawsItsOwnContent() {
        // The code being entered: edits go to onInput cut to the code's length, with the refusal shown.
        val typed = ArrayList<String>()
        var resent = 0
        // The code length here is 4, so typing "123456" must reach onInput as "1234".
        val content = EmailConfirmUiState.Content("Код отправлен на a@b.ru", "", 4, "Неверный код")
        val nodes = show(ConfirmContentLambda(content, { typed.add(it) }, { resent++ }, {}, 0))
        nodes.withText("Неверный код")
        // Invokes the first editable node's SetText action with six digits; only the first four
        // are expected to reach `typed`.
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123456"))
        nodes.withText("Отправить новый код").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("1234"), typed)
        assertEquals(1, resent)
        // No session: the failure and the action that tries again.
        var retried = false
        // The retry callback belongs to InitialError itself; the lambda's other callbacks stay
        // empty.
        val failed = show(ConfirmContentLambda(EmailConfirmUiState.InitialError("Ошибка", "Нет связи", "Повторить") { retried = true }, {}, {}, {}, 0))
        failed.withText("Нет связи")
        failed.withText("Повторить").config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(retried)
        // Replaces the composition with empty content and idles so the change is applied before
        // the test ends.
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
