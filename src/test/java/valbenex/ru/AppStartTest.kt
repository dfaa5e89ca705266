/*
 * Launches MainActivity and checks its start. The WebView loads the chat URL with both JavaScript
 * interfaces registered. A finished load on the chat host marks the page ready and evaluates a
 * script holding the session id. Both notification channels are created.
 */
package valbenex.ru

import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startLoadsTheChatPageWithBothBridgesAndTheShim() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper so work posted during setup runs before the WebView is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = checkNotNull(activity.chatController.webView)
        val shadow = shadowOf(webView)
        assertEquals("https://web.messenger.example/chat", shadow.lastLoadedUrl)
        assertNotNull(shadow.getJavascriptInterface("AndroidChatBridge"))
        assertNotNull(shadow.getJavascriptInterface("AndroidApp"))

        // The page finishing on the chat host makes it ready and injects the shim with the session token.
        shadow.webViewClient.onPageStarted(webView, "https://web.messenger.example/chat", null)
        shadow.webViewClient.onPageFinished(webView, "https://web.messenger.example/chat")
        // pageReady is read from the controller only after onPageFinished is called by hand.
        assertTrue(activity.chatController.pageReady)
        assertTrue(shadow.lastEvaluatedJavascript.contains(activity.chatController.sessionId))

        val notifications = activity.getSystemService(NotificationManager::class.java)!!
        // Both channels must exist by the end of start, before any push arrives.
        assertNotNull(notifications.getNotificationChannel("valbenex_messages"))
        assertNotNull(notifications.getNotificationChannel("valbenex_calls"))
    }
}
