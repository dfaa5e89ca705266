/*
 * Opens the card-unbind screen twice against one in-memory PaymentsApi that has a single bound
 * card: first for a card the api does not know, then for the bound one. Each open builds a new
 * factory, interactor and activity. The screen's error callback appends to errors, which is shared
 * by both runs. The node helper waits, idling the main looper, for a merged semantics node with
 * the given text, and close clears the content before the next screen opens.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.ApiUnbindCardRepository
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.kassa.payments.unbind.impl.unbindCardViewModelFactory
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class UnbindCardScreenTest {
    /**
     * Shared by both screens, so the second run sees the bound card set as the first run left it.
     */
    private val api = PaymentsApi()
    /**
     * Collects throwables passed to the screen's error callback; it is checked right after the
     * first run, when it must hold exactly one.
     */
    private val errors = ArrayList<Throwable>()

    @Test
    fun aBoundCardIsUnboundFromTheScreenAndAnUnknownOneShowsTheRefusal() {
        api.boundCards += "card-1"
        // "card-2" is not in boundCards, so unbinding it is refused.
        val unknown = open(LinkedCard(1, "card-2"))
        node(unknown, "Отвязать карту").config[SemanticsActions.OnClick].action!!.invoke()
        node(unknown, "Карта не найдена")
        // The refusal shows on screen and reaches the error callback with the same message.
        assertEquals("Карта не найдена", errors.single().message)
        close(unknown)

        val bound = open(LinkedCard(1, "card-1"))
        node(bound, "Отвязать карту").config[SemanticsActions.OnClick].action!!.invoke()
        node(bound, "Карта отвязана")
        // Unbinding removes "card-1" from the api's set, leaving it empty.
        assertEquals(emptySet<String>(), api.boundCards)
        close(bound)
    }

    private fun open(card: LinkedCard): ComponentActivity {
        // A new factory is built for each screen, so the two runs share only api and errors.
        val factory = unbindCardViewModelFactory(UnbindCardInteractor(ApiUnbindCardRepository(api))) {}
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UnbindCardScreen({}, card, LinkedCardModel("Карта"), factory, { errors += it }, UnbindUiState {}) }
        return activity
    }

    private fun node(activity: ComponentActivity, text: String): SemanticsNode {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return waitFor(text) {
            shadowOf(Looper.getMainLooper()).idle()
            // Merged semantics put a button's label on the node that carries OnClick.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
    }

    // The notice waits on the main clock: the screen goes off so the looper can settle.
    private fun close(activity: ComponentActivity) {
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
