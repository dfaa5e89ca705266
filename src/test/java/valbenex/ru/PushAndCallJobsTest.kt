/*
 * Exercises push handling and calls under Robolectric. ValbenexMessagingService, started with a
 * bundle of extras, posts or cancels notifications, which are looked up by tag with id
 * tag.hashCode(). CallActionReceiver handles accept and expire intents, and IncomingCallActivity
 * rings and closes. MainActivity hands call answers, call state and picture-in-picture events to
 * the page, which the tests read back as the last evaluated JavaScript. Because ActivityCounter is
 * static, it is reset before each test so call pushes are handled as if nothing were in front.
 */
package valbenex.ru

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.widget.ImageButton
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.checkout.ActivityCounter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class PushAndCallJobsTest {
    /**
     * A getter, so each access returns the application of the running test, not one captured when
     * the class was built.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    // Activities of earlier tests in this JVM were never stopped.
    @Before
    fun noActivityInFront() {
        ActivityCounter.activeCount = 0
    }

    /**
     * Long values go in as longs, so "google.sent_time" keeps its type; everything else goes in as
     * strings through toString. The bundle becomes the start intent's extras, and the service is
     * created and then given one start command.
     */
    private fun push(vararg data: Pair<String, Any>) {
        val bundle = Bundle()
        for ((key, value) in data) if (value is Long) bundle.putLong(key, value) else bundle.putString(key, value.toString())
        Robolectric.buildService(ValbenexMessagingService::class.java, Intent().putExtras(bundle)).create().startCommand(0, 1)
    }

    /**
     * Finds only notifications posted under this tag with tag.hashCode() as id; one posted under
     * another id returns null.
     */
    private fun posted(tag: String): Notification? = shadowOf(notifications).getNotification(tag, tag.hashCode())

    @Test
    fun messagePushPostsAHiddenTextNotificationThatOpensTheChat() {
        push("type" to "message", "chat_id" to "5", "message_id" to "9", "sender" to "Анна", "body" to "секрет", "tag" to "chat-5")
        val shown = checkNotNull(posted("chat-5"))
        assertEquals("valbenex_messages", shown.channelId)
        // The body "секрет" must not appear: by default the text is the sender plus a fixed
        // phrase. The next test turns hide_push_text off to show the body.
        assertEquals("Анна: Новое сообщение", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("5", shown.extras.getString("valbenex_chat_id"))
        // Tapping the notification opens an intent with the chat id under "open_chat_id".
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals("5", open.getStringExtra("open_chat_id"))
    }

    @Test
    fun messagePushRules() {
        app.getSharedPreferences("valbenex_prefs", Context.MODE_PRIVATE).edit().putBoolean("hide_push_text", false).apply()
        push("chat_id" to "5", "message_id" to "1", "body" to "привет")
        // Without a tag extra the message is posted under "valbenex-message".
        assertEquals("привет", posted("valbenex-message")!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The same tag replaces the earlier message.
        push("chat_id" to "5", "message_id" to "2", "body" to "ещё")
        // The second push reuses that tag and id, so it replaces the first and one notification
        // stays active.
        assertEquals(1, notifications.activeNotifications.size)
        // Already read, or nothing but transport keys: nothing is posted.
        app.getSharedPreferences("read_notifications", Context.MODE_PRIVATE).edit().putStringSet("ids", setOf("6:3")).apply()
        push("chat_id" to "6", "message_id" to "3", "tag" to "chat-6")
        push("google.message_id" to "x", "from" to "sender")
        assertNull(posted("chat-6"))
        // Still one active notification, so neither the read message nor the push with only
        // transport keys was posted.
        assertEquals(1, notifications.activeNotifications.size)
    }

    @Test
    fun callPushRingsFullScreenUntilCancelled() {
        push("type" to "call", "chat_id" to "42", "title" to "Борис", "tag" to "call-42", "room_id" to "7")
        val call = checkNotNull(posted("call-42"))
        assertEquals("valbenex_calls", call.channelId)
        assertNotNull(call.fullScreenIntent)
        assertEquals(2, call.actions.size)
        assertEquals(IncomingCallActivity::class.java.name, shadowOf(call.fullScreenIntent).savedIntent.component!!.className)
        push("type" to "call_cancel", "chat_id" to "42")
        assertNull(posted("call-42"))
    }

    @Test
    fun callPushRules() {
        // Sent 40 s ago: expired, nothing rings.
        push("type" to "call", "chat_id" to "1", "tag" to "call-1", "google.sent_time" to System.currentTimeMillis() - 40_000)
        assertNull(posted("call-1"))
        // An activity in front: nothing rings either.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        push("type" to "call", "chat_id" to "2", "tag" to "call-2")
        assertNull(posted("call-2"))
        screen.pause().stop()
        // The same call again, once nothing is in front, is posted.
        push("type" to "call", "chat_id" to "2", "tag" to "call-2")
        assertNotNull(posted("call-2"))
    }

    @Test
    fun callActionsAcceptDeclineAndExpire() {
        push("type" to "call", "chat_id" to "42", "tag" to "call-42")
        val receiver = CallActionReceiver()
        // An expire intent with expires_at 1 leaves the ringing notification posted.
        receiver.onReceive(app, Intent("valbenex.ru.CALL_EXPIRE").putExtra("call_tag", "call-42").putExtra("expires_at", 1L))
        assertNotNull(posted("call-42"))
        // The accept intent carries only the tag, yet the started activity gets chat id "42" and
        // the call notification is cancelled.
        receiver.onReceive(app, Intent("valbenex.ru.CALL_ACCEPT").putExtra("call_tag", "call-42"))
        assertNull(posted("call-42"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("42", opened.getStringExtra("accept_call_chat_id"))
        // An accept for the tag "valbenex-call" starts an activity without a chat id.
        receiver.onReceive(app, Intent("valbenex.ru.CALL_ACCEPT").putExtra("call_tag", "valbenex-call"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("accept_call_chat_id"))
    }

    @Test
    fun incomingCallScreenHandsTheAnswerToThePage() {
        val expiresAt = System.currentTimeMillis() + 20_000
        val ring = Intent(app, IncomingCallActivity::class.java).putExtra("call_chat_id", "42").putExtra("call_tag", "call-42")
            .putExtra("room_id", "7").putExtra("expires_at", expiresAt)
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java, ring).setup().get()
        // No caller_name extra is given, so the screen shows this default name.
        assertEquals("Неизвестный абонент", screen.findViewById<TextView>(R.id.text_caller_name)!!.text.toString())
        screen.findViewById<ImageButton>(R.id.button_accept_call)!!.performClick()
        assertTrue(screen.isFinishing)
        val answer = shadowOf(screen).nextStartedActivity
        // Accepting finishes the ring screen and starts an activity with the CALL_ACCEPT action,
        // which is then fed to MainActivity.
        assertEquals("valbenex.ru.CALL_ACCEPT", answer.action)

        val chat = Robolectric.buildActivity(MainActivity::class.java, answer).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = checkNotNull(chat.chatController.webView)
        val url = shadowOf(webView).lastLoadedUrl
        // Nothing serves the page, so its start and finish are reported by hand to trigger the
        // injected script.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // The extras "42" and "7" reach the page as number arguments, with false as the third
        // argument.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.handleNativeCallAction(42, 7, false);"))
    }

    @Test
    fun theCallScreenClosesAtExpiry() {
        val ring = Intent(app, IncomingCallActivity::class.java).putExtra("caller_name", "Вера")
            .putExtra("call_tag", "call-3").putExtra("expires_at", System.currentTimeMillis() + 3_000)
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java, ring).setup().get()
        assertEquals("Вера", screen.findViewById<TextView>(R.id.text_caller_name)!!.text.toString())
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCallRunsAForegroundServiceAndRoutesAudio() {
        val chat = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bridge = chat.chatController.webBridge
        // The proximity wake lock level is marked supported so the lock can be created and checked
        // as held.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true)
        // Turning the call on should start CallForegroundService, route audio away from the
        // speaker and hold the wake lock; turning it off reverses all three.
        bridge.setCallActive(true)
        bridge.setSpeakerphone(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CallForegroundService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        assertFalse(app.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        bridge.setSpeakerphone(true)
        bridge.setCallActive(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertEquals(CallForegroundService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component!!.className)
    }

    @Test
    fun pictureInPictureTellsThePageAndSendsItsActions() {
        val chat = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With true the parameters carry two actions and auto-enter.
        val params = chat.buildPipParams(true)
        assertEquals(2, params.actions.size)
        assertTrue(params.isAutoEnterEnabled)
        val webView = checkNotNull(chat.chatController.webView)
        chat.onPictureInPictureModeChanged(true, android.content.res.Configuration())
        // Entering picture-in-picture evaluates a call that runs only if the page defines
        // valbenexPipMode.
        assertEquals("if(window.valbenexPipMode)valbenexPipMode(true);", shadowOf(webView).lastEvaluatedJavascript)
        // setPackage makes the broadcast explicit to the app; pip_action 2 is expected to evaluate
        // endCall(true).
        app.sendBroadcast(Intent("valbenex.ru.PIP_CONTROL").setPackage(app.packageName).putExtra("pip_action", 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("if(window.endCall)endCall(true);", shadowOf(webView).lastEvaluatedJavascript)
        chat.onPictureInPictureModeChanged(false, android.content.res.Configuration())
        app.sendBroadcast(Intent("valbenex.ru.PIP_CONTROL").setPackage(app.packageName).putExtra("pip_action", 1))
        shadowOf(Looper.getMainLooper()).idle()
        // After leaving picture-in-picture and sending pip_action 1, the latest script is the
        // pip-mode call with false.
        assertEquals("if(window.valbenexPipMode)valbenexPipMode(false);", shadowOf(webView).lastEvaluatedJavascript)
    }
}
