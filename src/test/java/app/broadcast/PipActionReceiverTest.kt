/*
 * Checks that a picture-in-picture control press handed to MultiReceiver on a worker thread does
 * not reach the chat WebView at once. The receiver posts it to the main looper, so the microphone
 * toggle script becomes the last evaluated JavaScript only after that looper is idled.
 */
package app.broadcast

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valbenex.ru.MainActivity

@RunWith(RobolectricTestRunner::class)
class PipActionReceiverTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    // A button press that arrives off the main thread reaches the page only once the main thread runs it.
    @Test
    fun aPressOffTheMainThreadIsPostedToIt() {
        val chat = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the work queued by setup so the controller's WebView exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = checkNotNull(chat.chatController.webView)
        val receiver = MultiReceiver(chat, 4)
        val press = Intent("valbenex.ru.PIP_CONTROL").putExtra("pip_action", 1)
        // join makes the first assertion see the state after onReceive has returned on the other
        // thread.
        Thread { receiver.onReceive(app, press) }.apply { start(); join() }
        assertNotEquals(MIC, shadowOf(webView).lastEvaluatedJavascript)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MIC, shadowOf(webView).lastEvaluatedJavascript)
    }

    private companion object {
        const val MIC = "if(window.valbenexPipToggleMic)valbenexPipToggleMic();"
    }
}
