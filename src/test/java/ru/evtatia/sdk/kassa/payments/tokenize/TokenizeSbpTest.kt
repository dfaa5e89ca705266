/*
 * Checks the SBP branch of the tokenization activity: choosing SBP and then a bank either finishes
 * the screen with a payment id or returns to the method list. open adds one bank to the shared
 * PaymentsApi, a test adds a payment only where it needs one, and the @After hook empties both.
 * This file keeps its own waitFor, which steps the main looper task by task instead of idling it,
 * and node, click and finished are built on it.
 */
package ru.evtatia.sdk.kassa.payments.tokenize

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.PaymentParameters
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState

@RunWith(RobolectricTestRunner::class)
class TokenizeSbpTest {
    private val api = PaymentsApi.shared

    @After
    fun closeTheServer() {
        api.sbpBanks.clear()
        api.sbpPaid.clear()
    }

    private fun open(): TokenizeActivity {
        // This runs on every open, so the list always has this bank; the @After clear stops it
        // from being listed twice in a later test.
        api.sbpBanks += BankListState.Bank("sber", "Сбер")
        val context = RuntimeEnvironment.getApplication()
        val intent = Checkout.createTokenizeIntent(context, PaymentParameters(BigDecimal("100.00"), "shop", "key", "valbenex://pay"))
        return Robolectric.buildActivity(TokenizeActivity::class.java, intent).setup().get()
    }

    // The bank list's spinner never lets the looper idle: its tasks are run a bounded number at a
    // time, with short real pauses for the store's thread.
    private fun <T> waitFor(what: String, read: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        // At most 100 rounds, each a 20 ms sleep plus up to 200 queued tasks, so a wait gives up
        // after about two seconds of sleep.
        repeat(100) {
            Thread.sleep(20)
            // The isIdle check keeps runOneTask from being called on an empty queue.
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            // The read comes after each batch, so a result shown by the batch's last task is seen
            // in the same round.
            read()?.let { return it }
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun node(screen: Activity, text: String): SemanticsNode = waitFor(text) {
        val root = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    private fun click(screen: Activity, text: String) = node(screen, text).config[SemanticsActions.OnClick].action!!.invoke()

    // Waits until the screen finishes, then takes its spinners off screen.
    private fun finished(screen: TokenizeActivity): Int {
        waitFor("the screen to finish") { Unit.takeIf { screen.isFinishing } }
        screen.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shadowOf(screen).resultCode
    }

    @Test
    fun aBankThatConfirmsEndsTheScreenWithSbp() {
        // The bank id maps to the id its confirmation returns. A bank with no entry here stays
        // unpaid, which the next test relies on.
        api.sbpPaid["sber"] = "pay-1"
        val screen = open()
        click(screen, "СБП")
        click(screen, "Сбер")
        assertEquals(Activity.RESULT_OK, finished(screen))
        // The payment id the confirmation gave stands in the token's place.
        assertEquals(TokenizationResult("pay-1", PaymentMethodType.SBP), Checkout.createTokenizationResult(shadowOf(screen).resultIntent))
    }

    @Test
    fun anUnpaidBankGoesBackToTheListAndBackCancels() {
        val screen = open()
        click(screen, "СБП")
        click(screen, "Сбер")
        // Back at the list the activity has not finished, so an unpaid bank gives no result yet.
        node(screen, "Новая карта")
        assertFalse(screen.isFinishing)
        // Chosen again, the bank list waits for a bank; leaving from it gives no token.
        click(screen, "СБП")
        node(screen, "Выберите банк для оплаты")
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, finished(screen))
    }
}
