/*
 * Attaches the bank-confirmation WebView fragment to a Robolectric FragmentActivity and calls its
 * WebViewClient's callbacks directly, as WebView would. The tests check when the activity finishes
 * and with which result. open must run first in each test, because it sets activity and view, lets
 * the bar compose and returns the client the page uses.
 */
package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The bank's 3-D Secure page: its client ends the page on the return URL or on a page error.
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ThreeDsPageTest {
    private lateinit var activity: FragmentActivity
    private lateinit var view: WebView

    private fun open(): WebViewClient {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment()
        // The fragment reads these keys: url is the first page the view loads, and return_url is
        // the address that ends the page with success.
        fragment.arguments = bundleOf("url" to "https://bank.test/3ds", "return_url" to "https://shop.test/return")
        // commitNow attaches the fragment synchronously, so requireView below already has the view
        // tree.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The bar composes on the main looper; work left queued there would stall later screens.
        shadowOf(Looper.getMainLooper()).idle()
        // The page is below the fragment's bar.
        view = (fragment.requireView() as ViewGroup).getChildAt(1) as WebView
        return shadowOf(view).webViewClient
    }

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBanksPagesStayInTheViewUntilTheReturnUrlEndsItWithSuccess() {
        val client = open()
        assertEquals("https://bank.test/3ds", shadowOf(view).lastLoadedUrl)
        // This is the deprecated String overload, which the class-level suppression allows. True
        // means the client takes the navigation itself, and the next check shows it loads the
        // bank's next page into the same view.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://bank.test/otp"))
        assertEquals("https://bank.test/otp", shadowOf(view).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // The return URL with a query appended still counts as the return, so the match is not on
        // the exact string.
        client.shouldOverrideUrlLoading(view, "https://shop.test/return?orderId=7")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aPageErrorCancelsButALostConnectionDoesNot() {
        val client = open()
        // Host lookup and connect errors both count as a lost connection, so the page stays open.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://bank.test/3ds")
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "no connection", "https://bank.test/3ds")
        assertFalse(activity.isFinishing)

        client.onReceivedError(view, WebViewClient.ERROR_TIMEOUT, "timeout", "https://bank.test/3ds")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // getIntExtra falls back to 0 when the extra is absent, and 0 differs from ERROR_TIMEOUT,
        // so this also checks that the code is put into the result.
        assertEquals(WebViewClient.ERROR_TIMEOUT, shadowOf(activity).resultIntent.getIntExtra("error_code", 0))
    }

    // The bar above the page (ComposeLambda kind 18): closing cancels the page.
    @Test
    fun theBarsCloseCancelsThePage() {
        open()
        val bar = (view.parent as ViewGroup).getChildAt(0) as ViewGroup
        // The bar's first child is its Compose root. Merged semantics put the button's text and
        // its click action on one node, so finding the node by text gives the node to click.
        val close = (bar.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Закрыть" } }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
