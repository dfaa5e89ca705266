/*
 * Runs the tokenization activity end to end under Robolectric against the shared PaymentsApi
 * instance. Each test sets that instance's limits, bound cards or sent code before opening the
 * screen. Helpers find Compose semantics nodes by visible text under the activity's content view,
 * polling through waitFor so that the store's off-thread work and the main looper both get to run.
 * Clicks and text entry go through the nodes' semantics actions, and the @After hook resets the
 * shared instance because it outlives each test.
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
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.PaymentParameters
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.march.waitFor

@RunWith(RobolectricTestRunner::class)
class TokenizeFlowTest {
    /**
     * This is the same object the activity's requests go through, so values set here are what the
     * screen sees.
     */
    private val api = PaymentsApi.shared

    @After
    fun closeTheServer() {
        api.tokenizeUpTo = BigDecimal.ZERO
        api.noCodeUpTo = BigDecimal.ZERO
        api.boundCards.clear()
    }

    private fun open(): TokenizeActivity {
        val context = RuntimeEnvironment.getApplication()
        // The sum here is 100.00, below the 1000 that the tests set as limits.
        val intent = Checkout.createTokenizeIntent(context, PaymentParameters(BigDecimal("100.00"), "shop", "key", "valbenex://pay"))
        return Robolectric.buildActivity(TokenizeActivity::class.java, intent).setup().get()
    }

    private fun node(screen: Activity, text: String): SemanticsNode = waitFor(text) { find(screen, text) }

    private fun find(screen: Activity, text: String): SemanticsNode? {
        // The content frame's first child holds the Compose content, and its first child is the
        // root that exposes semantics. mergingEnabled true lets a button's text and its click
        // action share one node.
        val root = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    private fun click(screen: Activity, text: String) = node(screen, text).config[SemanticsActions.OnClick].action!!.invoke()

    private fun enterCode(screen: Activity, code: String) {
        node(screen, "Введите код из СМС")
        val root = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The first node that accepts SetText is taken as the code field, and the whole code is
        // entered in one action.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
    }

    // Waits until the screen finishes, then takes its spinners off screen.
    private fun finished(screen: TokenizeActivity): Int {
        waitFor("the screen to finish") { Unit.takeIf { screen.isFinishing } }
        screen.setContent {}
        // Replacing the content with an empty composition and then running 100 ms of looper time
        // lets the old screen's animations be disposed before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shadowOf(screen).resultCode
    }

    @Test
    fun aBankCardConfirmedByTheSentCodeIsTokenized() {
        api.tokenizeUpTo = BigDecimal("1000")
        val screen = open()
        click(screen, "Новая карта")
        node(screen, "Введите код из СМС")
        // The code screen is awaited first, so the code has been sent by then; the !! fails the
        // test if sentCode is still null.
        enterCode(screen, api.sentCode!!)
        assertEquals(Activity.RESULT_OK, finished(screen))
        val result = Checkout.createTokenizationResult(shadowOf(screen).resultIntent)
        assertEquals(PaymentMethodType.BANK_CARD, result.paymentMethodType)
        assertTrue(result.paymentToken.startsWith("bank_card-"))
    }

    @Test
    fun aSumTheApiLetsThroughSkipsTheCode() {
        api.tokenizeUpTo = BigDecimal("1000")
        api.noCodeUpTo = BigDecimal("1000")
        val screen = open()
        click(screen, "Новая карта")
        // Both limits at 1000 cover the 100.00 sum, and the screen finishes with no code step
        // awaited in between.
        assertEquals(Activity.RESULT_OK, finished(screen))
    }

    @Test
    fun aWrongCodeIsRefusedAndLeavingCancels() {
        val screen = open()
        click(screen, "Новая карта")
        node(screen, "Введите код из СМС")
        // The chosen code always differs from the one sent: 0000, unless 0000 was sent, in which
        // case 1111.
        enterCode(screen, if (api.sentCode == "0000") "1111" else "0000")
        node(screen, "Неверный код. Осталось попыток: 2")
        assertFalse(screen.isFinishing)
        // Cancelling the code goes back to the list; leaving from there gives no token.
        click(screen, "Отмена")
        node(screen, "Новая карта")
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, finished(screen))
    }

    @Test
    fun anUnboundCardLeavesTheList() {
        api.boundCards += "card-9"
        val screen = open()
        node(screen, "Сохранённая карта card-9")
        click(screen, "Отвязать карту")
        // The card's own unbind screen: unbind there, then back to the list.
        waitFor("the unbind screen") { find(screen, "Назад") }
        click(screen, "Отвязать карту")
        waitFor("the card unbound") { find(screen, "Карта отвязана") }
        click(screen, "Назад")
        // Both conditions must hold, so the wait ends only once the list has been redrawn without
        // the card, not on some screen in between.
        waitFor("the list without the card") { Unit.takeIf { find(screen, "Сохранённая карта card-9") == null && find(screen, "Новая карта") != null } }
        assertTrue(api.boundCards.isEmpty())
    }
}
