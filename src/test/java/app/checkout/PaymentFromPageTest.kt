/*
 * Runs a page payment request end to end under Robolectric. A local HTTP server stands in for the
 * payment options endpoint. The bridge call starts the tokenize screen, which the test either runs
 * or answers directly. The outcome is read from the payment result event script evaluated in the
 * WebView. Setup launches the activity, finishes the page and drains the start-up activities.
 * Teardown clears the URL property and resets the shared PaymentsApi limits, so no test leaks
 * state into the next. Reads poll because the server answers on its own threads.
 */
package app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeActivity
import valbenex.ru.MainActivity

@RunWith(RobolectricTestRunner::class)
class PaymentFromPageTest {
    private lateinit var launch: ActivityController<MainActivity>
    private val activity get() = launch.get()
    private val webView get() = checkNotNull(activity.chatController.webView)
    private lateinit var server: HttpServer
    /**
     * Counts requests to the options endpoint. The once-only test checks that it ends at 1.
     */
    private val probes = AtomicInteger()
    /**
     * Volatile because the server's handler thread reads it while the test thread changes it.
     */
    @Volatile private var optionsStatus = 200

    // The payment options endpoint, answering from the amount it is asked about.
    @Before
    fun startPaymentServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/frontend/v3/payment_options") { exchange ->
            probes.incrementAndGet()
            // The amount comes from the query. Missing, unparseable, zero or negative gives 400,
            // otherwise optionsStatus. The body always lists bank cards.
            val amount = Regex("amount=([^&]+)").find(exchange.requestURI.query.orEmpty())?.groupValues?.get(1)?.toBigDecimalOrNull()
            val status = if (amount == null || amount.signum() <= 0) 400 else optionsStatus
            val body = """{"items":[{"payment_method_type":"bank_card"}]}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the payments base URL at this server for the whole test.
        System.setProperty("valbenex.payments.url", "http://127.0.0.1:${server.address.port}")
        // The payer picks the card; these sums need no payment code (the code is TokenizeFlowTest's).
        PaymentsApi.shared.noCodeUpTo = BigDecimal("1000")
        launch = Robolectric.buildActivity(MainActivity::class.java).setup()
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        idle()
        // The start's own requests (the notification permission) are no payment's: only what a
        // test starts is left to read.
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
    }

    @After
    fun stopPaymentServer() {
        System.clearProperty("valbenex.payments.url")
        server.stop(0)
        PaymentsApi.shared.tokenizeUpTo = BigDecimal.ZERO
        PaymentsApi.shared.noCodeUpTo = BigDecimal.ZERO
    }

    /**
     * Advances the main looper by 20 ms, so work posted with a short delay also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls up to 250 times, idling and then sleeping 10 ms between reads, and returns the first
     * non-null value. If none comes, it fails with an AssertionError naming what it waited for.
     */
    private fun <T> waitFor(what: String, read: () -> T?): T {
        repeat(250) {
            idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Sends the request JSON the way the page does. The default 100.00 is below the 1000 limit set
     * in setup for paying with no code.
     */
    private fun pay(orderId: String, amount: String = "100.00") =
        activity.chatController.webBridge.startYooKassaPayment("""{"order_id":"$orderId","amount":"$amount","return_url":"valbenex://pay"}""")

    private fun tokenizeStarted(): ShadowActivity.IntentForResult =
        waitFor("the tokenize screen") {
            // Each poll pops one started-for-result entry. Entries that are not the tokenize
            // action are dropped, not kept for later.
            shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Checkout.ACTION_TOKENIZE }
        }

    // The page's payment result events, as the scripts evaluated in the WebView carry them.
    private fun pageResult(): JSONObject = waitFor("a payment result") {
        // The event detail is the JSON between "{detail:" and the last "}));" of the dispatch
        // script.
        shadowOf(webView).lastEvaluatedJavascript?.takeIf { "valbenex-payment-result" in it }
    }.let { JSONObject(it.substringAfter("{detail:").substringBeforeLast("}));")) }

    // Runs the screen the tokenize intent resolves to until it finishes; back leaves it when asked.
    private fun runTokenizeScreen(started: ShadowActivity.IntentForResult, leave: Boolean): Pair<Int, Intent?> {
        // Confirms that the manifest resolves the intent to TokenizeActivity, then builds that
        // screen from a copy of the intent.
        val resolved = activity.packageManager.resolveActivity(started.intent, 0)!!
        assertEquals(TokenizeActivity::class.java.name, resolved.activityInfo.name)
        val screen = Robolectric.buildActivity(TokenizeActivity::class.java, Intent(started.intent)).setup().get()
        waitFor("the option list") { Unit.takeIf { hasText(screen, "Новая карта") } }
        pickNewCard(screen)
        if (leave) {
            // When leaving, waits for the refusal text before pressing back. The screen's result
            // then comes from backing out.
            waitFor("the refusal on screen") { Unit.takeIf { hasText(screen, "Оплата не прошла") } }
            screen.onBackPressedDispatcher.onBackPressed()
        }
        waitFor("the tokenize screen to finish") { Unit.takeIf { screen.isFinishing } }
        return shadowOf(screen).resultCode to shadowOf(screen).resultIntent
    }

    private fun pickNewCard(screen: Activity) {
        // The Compose root is the first child of the content view's first child. Merged semantics
        // put the "Новая карта" text on the node that carries the click action.
        val root = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Новая карта" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun hasText(screen: Activity, text: String): Boolean {
        val root = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Unmerged semantics check each text node on its own.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.any { it.text == text }
    }

    @Test
    fun theRefusedTokenizationReachesThePageAsCanceledWhenThePayerLeaves() {
        pay("o-1")
        val started = tokenizeStarted()
        val (code, data) = runTokenizeScreen(started, leave = true)
        // The tokenize screen's own result code and data are handed back to the main activity, as
        // the system would do.
        shadowOf(activity).receiveResult(started.intent, code, data)
        idle()
        val result = pageResult()
        assertEquals("canceled", result.getString("status"))
        assertEquals("o-1", result.getString("order_id"))
    }

    @Test
    fun aTokenAllowedByTheApiReachesThePageAsTokenized() {
        // Raising tokenizeUpTo to 1000 lets the API issue a token for 100.00. The page gets a
        // token prefixed bank_card-.
        PaymentsApi.shared.tokenizeUpTo = BigDecimal("1000")
        pay("o-2")
        val started = tokenizeStarted()
        val (code, data) = runTokenizeScreen(started, leave = false)
        assertEquals(Activity.RESULT_OK, code)
        shadowOf(activity).receiveResult(started.intent, code, data)
        idle()
        val result = pageResult()
        assertEquals("tokenized", result.getString("status"))
        assertEquals("o-2", result.getString("order_id"))
        assertEquals("BANK_CARD", result.getString("payment_method"))
        assertTrue(result.getString("payment_token").startsWith("bank_card-"))
    }

    private fun answer(started: ShadowActivity.IntentForResult, code: Int, data: Intent?): JSONObject {
        shadowOf(activity).receiveResult(started.intent, code, data)
        idle()
        return pageResult()
    }

    @Test
    fun resultsWithoutAUsableTokenReachThePageAsError() {
        pay("e-1")
        // RESULT_OK with no data, a user-defined code, and an unknown method type each reach the
        // page as error. The order id is kept.
        assertEquals("error", answer(tokenizeStarted(), Activity.RESULT_OK, null).getString("status"))
        pay("e-2")
        assertEquals("error", answer(tokenizeStarted(), Activity.RESULT_FIRST_USER, null).getString("status"))
        pay("e-3")
        val unknownMethod = Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "t").putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, "CASH")
        val result = answer(tokenizeStarted(), Activity.RESULT_OK, unknownMethod)
        assertEquals("error", result.getString("status"))
        assertEquals("e-3", result.getString("order_id"))
    }

    @Test
    fun theOptionsAreProbedOnceAndUnavailableOnesSendThePageToRedirect() {
        // The first payment's probe gets 503 and turns into redirect_required.
        optionsStatus = 503
        pay("p-1")
        assertEquals("redirect_required", pageResult().getString("status"))
        optionsStatus = 200
        pay("p-2")
        // Waits for p-2's own result, since the last script may still be p-1's.
        val result = waitFor("the second result") { pageResult().takeIf { it.getString("order_id") == "p-2" } }
        assertEquals("redirect_required", result.getString("status"))
        // p-2 is not probed again despite the 200 now set: the first answer is kept, so the count
        // stays at 1.
        assertEquals(1, probes.get())
    }

    @Test
    fun anUnreadableRequestFailsAtOnceAndANewerOrderReplacesThePendingOne() {
        // An amount of "ten" cannot be read, so the page gets error straight away with the given
        // order id.
        activity.chatController.webBridge.startYooKassaPayment("""{"order_id":"x","amount":"ten"}""")
        val bad = pageResult()
        assertEquals("error", bad.getString("status"))
        assertEquals("x", bad.getString("order_id"))

        pay("old")
        // The newer order replaces the pending one. Only one tokenize start is recorded, and its
        // answer carries "new".
        pay("new")
        val started = tokenizeStarted()
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals("new", answer(started, Activity.RESULT_CANCELED, null).getString("order_id"))
    }

    @Test
    fun aPendingRequestSurvivesRecreation() {
        pay("r-1")
        val started = tokenizeStarted()
        // Recreation brings a new WebView. Its page is finished again, and the result is
        // dispatched by request code through the new activity's registry. It still reaches the
        // page with r-1's order id.
        launch.recreate()
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        val result = pageResult()
        assertEquals("canceled", result.getString("status"))
        assertEquals("r-1", result.getString("order_id"))
    }
}
