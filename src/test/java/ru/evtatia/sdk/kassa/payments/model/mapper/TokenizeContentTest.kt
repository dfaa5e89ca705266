/*
 * Renders TokenizeContent for a loading state, swaps the state, and checks the error sheet's text
 * and its retry callback. state.value is read inside setContent, so writing it triggers a
 * recomposition that switches branches. The node helper idles the main looper before each lookup
 * so that recomposition is applied. The content is cleared at the end and the looper idled.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class TokenizeContentTest {
    @Test
    fun theSheetShowsTheWaitThenTheRefusalWhoseButtonRetries() {
        var retries = 0
        val state = mutableStateOf<TokenizeState>(TokenizeLoadingState)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // TokenizeContent is called directly with the composer and 0 as its last argument.
        activity.setContent { TokenizeContent(state.value, currentComposer, 0) }
        // The loading state must show "Подождите"; waitFor fails the test if that text never
        // appears.
        node(activity, "Подождите")
        // Switching state keeps the sheet's groups balanced: the new branch draws in the same box.
        state.value = TokenizeErrorState("Платёж не прошёл", "Повторить") { retries++ }
        node(activity, "Платёж не прошёл")
        // Clicking calls the error state's lambda, taking retries from 0 to 1.
        node(activity, "Повторить").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the Compose root once, then retries the lookup through waitFor, idling the main looper
     * before each try so pending recompositions are applied.
     */
    private fun node(activity: ComponentActivity, text: String): SemanticsNode {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return waitFor(text) {
            shadowOf(Looper.getMainLooper()).idle()
            // Merged semantics put a button's label on the clickable node itself, which is the
            // node that carries OnClick.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
    }
}
