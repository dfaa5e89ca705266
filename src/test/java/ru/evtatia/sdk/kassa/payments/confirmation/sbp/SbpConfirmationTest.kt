/*
 * Drives the SBP confirmation screen through three banks against an in-memory PaymentsApi: one
 * bank the API reports as paid, one it does not, and one whose check it refuses. The screen gets a
 * view-model factory over that api, the bank list, and three callbacks; the test records what the
 * success and fallback callbacks receive, and the third is left empty. The helpers read the
 * unmerged semantics tree of the activity's Compose root. The click helper waits until a node
 * carrying the given text exists and then fires its click action, so each step waits for the
 * screen to catch up rather than for a fixed delay. All steps run in order on one screen, so the
 * counters carry over from step to step.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationScreen
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class SbpConfirmationTest {
    /**
     * Built once per test instance; JUnit creates a new instance for every test method.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    /**
     * Flattens every node's list of texts into plain strings, so texts inside one clickable row
     * are each seen on their own.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * The text doubles as the waitFor label; the node it returns must have an OnClick action, or
     * the !! throws.
     */
    private fun click(text: String) = waitFor(text) {
        nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theBanksAnswerEndsTheConfirmation() {
        val api = PaymentsApi()
        // Only "sber" has an entry, mapped to payment id "pay-1"; checking "tbank" therefore finds
        // no payment.
        api.sbpPaid["sber"] = "pay-1"
        var paid: Pair<String, String>? = null
        var fallbacks = 0
        val banks = BankListState(listOf(BankListState.Bank("sber", "Сбер"), BankListState.Bank("tbank", "Т-Банк"), BankListState.Bank("", "Без банка")))
        activity.setContent {
            SbpConfirmationScreen(SbpConfirmationViewModelFactory(api), banks, { bank, payment -> paid = bank to payment }, { fallbacks++ }, {})
        }
        // Paid in the bank's app: the bank and the payment go to onSuccess.
        click("Сбер")
        // onSuccess receives the bank id paired with the payment id that the api holds for it.
        assertEquals("sber" to "pay-1", waitFor("success") { paid })
        assertEquals(0, fallbacks)
        // Unpaid: the caller falls back to another way.
        click("Т-Банк")
        waitFor("fallback") { fallbacks.takeIf { it == 1 } }
        // The API refuses the check: a notice says why, nothing ends.
        paid = null
        click("Без банка")
        waitFor("notice") { texts().firstOrNull { it.startsWith("Не удалось проверить оплату") } }
        assertNull(paid)
        // fallbacks is still 1, so the refused check did not call the fallback callback.
        assertEquals(1, fallbacks)
        // The list keeps the refusal's text with a retry.
        waitFor("refusal") { texts().firstOrNull { it == "банк не выбран" } }
        waitFor("retry") { texts().firstOrNull { it == "Повторить" } }
        // The notice's wait is taken off screen so later tests' compositions can run.
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
