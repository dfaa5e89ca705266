package ru.evtatia.sdk.kassa.payments.paymentAuth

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
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal
import java.time.Duration
import java.util.Currency
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter

@RunWith(RobolectricTestRunner::class)
class PaymentAuthScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // The loading spinner never lets the looper idle, so its tasks are run a bounded number at a
    // time; the store answers from another thread, hence the short real pauses too.
    private fun <T> waitFor(what: String, read: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            Thread.sleep(20)
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            read()?.let { return it }
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun nodes(merged: Boolean = false): List<SemanticsNode> {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    private fun find(text: String) =
        nodes(merged = true).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun theScreenAsksForTheCodeAndEndsOnTheRightOne() {
        val api = PaymentsApi()
        val processor = AuthProcessor(ApiPaymentAuthTypeGateway(api))
        var succeeded = false
        activity.setContent {
            AuthScreenLambda(
                ErrorFormatter(), true, Amount(BigDecimal(100), Currency.getInstance("RUB")),
                PaymentAuthViewModelFactory(processor, PaymentAuthChecker(api)), { succeeded = true }, {},
            )
        }
        // Shown, the screen asks for a code at once; the code typed in full ends it with onSuccess,
        // no button needed.
        waitFor("code screen") { find("Введите код из СМС") }
        val field = waitFor("code field") { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(api.sentCode!!))
        waitFor("success") { succeeded.takeIf { it } }
        // Taken off screen so later tests' compositions can run.
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
