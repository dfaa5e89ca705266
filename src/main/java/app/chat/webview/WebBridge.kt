/*
 * Receives calls from the page's JavaScript. Most entry points check their input, then post the
 * real work to the main looper or to the audio controller's handler. The class also tracks call
 * state, which drives the audio route, the call foreground service and an optional listener.
 * openUrl decides which links may leave the app and launches them. Read receipts are stored in
 * preferences and used to cancel matching notifications.
 */
package app.chat.webview

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import app.checkout.AudioRouteController
import app.checkout.AudioRouteTask
import app.checkout.StreamUtils
import app.theme.BackAction
import app.ui.startCallForegroundService
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import valbenex.ru.CallForegroundService

class WebBridge(val appContext: Context, val callAudio: AudioRouteController) {
    /**
     * These are volatile because they are set on one thread and read from the JavaScript bridge
     * thread or the main thread.
     */
    @Volatile var scriptEvaluator: WebViewCallback? = null
    @Volatile var callStateListener: WebViewCallback? = null
    // Run on every page start.
    @Volatile var pageStartListener: BackAction? = null
    // The page's payment requests arrive here.
    var onPaymentRequest: ((String) -> Unit)? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The renamed setter keeps this property's JVM setter from clashing with the JavaScript method
     * setCallActive(Boolean).
     */
    @set:JvmName("setCallActiveValue")
    var callActive = false

    fun updateCallActive(active: Boolean) {
        val changed = callActive != active
        callActive = active

        // The listener and the audio route are notified only on a real change. The foreground
        // service, however, is started or stopped on every call.
        if (changed) {
            callStateListener?.invoke(active)
            callAudio.handler.post(AudioRouteTask(1, callAudio, active))
        }

        if (active) {
            startCallForegroundService(appContext)
        } else {
            CallForegroundService.isCallAudioVisible = false
            runCatching {
                appContext.stopService(Intent(appContext, CallForegroundService::class.java))
            }.onFailure {
                Log.w("ValbenexCallService", "Не удалось остановить foreground-сервис звонка", it)
            }
        }
    }

    fun openUrl(uri: Uri): Boolean {
        // Example: JavaScript:alert(1) lowercases to javascript and is refused. A URI with no
        // scheme returns false.
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
        if (scheme in BLOCKED_SCHEMES) return false
        if (scheme != "intent") {
            val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // NEW_TASK is needed because the activity is started from an application context.
                // The result only tells whether startActivity threw.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return runCatching { appContext.startActivity(viewIntent) }.isSuccess
        }

        // intent: URIs lose any explicit component or selector before they are launched.
        val safeTarget = runCatching {
            Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.getOrNull() ?: return false
        if (runCatching { appContext.startActivity(safeTarget) }.isSuccess) return true

        // The fallback is opened only for http or https, and it goes back through openUrl, so
        // blocked schemes stay blocked.
        val fallbackUrl = safeTarget.getStringExtra("browser_fallback_url") ?: return false
        return runCatching { Uri.parse(fallbackUrl) }
            .getOrNull()?.takeIf {
                it.scheme == "http" || it.scheme == "https"
            }?.let(::openUrl) == true
    }

    /**
     * JavaScript interface methods are invoked off the main thread, so work that touches the UI is
     * posted to mainHandler.
     */
    @JavascriptInterface
    fun clearCachesAndReload() {
        mainHandler.post(BridgeActionRunnable(this, 0))
    }

    @JavascriptInterface
    fun isYooKassaAvailable(): Boolean =
        !"YOOKASSA_SECRET_KEY_PLACEHOLDER".isBlank() && !"YOOKASSA_SHOP_ID_PLACEHOLDER".isBlank()

    @JavascriptInterface
    fun openExternalUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            mainHandler.post(BridgeRunnable(this, url, 1))
        }
    }

    @JavascriptInterface
    fun clearCallNotification(chatId: String) {
        // Non-numeric ids are ignored. For chat 42, this cancels the notification whose tag is
        // call-42 and whose id is that tag's hashCode.
        if (chatId.toLongOrNull() == null) return
        val tag = "call-$chatId"
        val notificationManager =
            appContext.getSystemService(NotificationManager::class.java)
        notificationManager?.cancel(tag, tag.hashCode())
    }

    @JavascriptInterface
    fun messagesRead(chatId: String, messageIds: String) {
        val ids = messageIds.split(',').toSet()
        // The lock makes the read, merge and write of the stored set one step for any code in this
        // process that locks the same class.
        synchronized(StreamUtils::class.java) {
            val prefs = appContext.getSharedPreferences("read_notifications", Context.MODE_PRIVATE)
            val updated = (prefs.getStringSet("ids", emptySet()) ?: emptySet()).toMutableSet()
            // Only numeric message ids are stored, as chatId:messageId (for example 12:5), and the
            // stored set is capped at 2048 entries.
            ids.filter { it.toLongOrNull() != null }.forEach { messageId -> updated += "$chatId:$messageId" }
            prefs.edit().putStringSet("ids", updated.toList().takeLast(2048).toSet()).apply()
        }
        val notificationManager =
            appContext.getSystemService(NotificationManager::class.java)
        notificationManager?.activeNotifications?.forEach { statusBarNotification ->
            val extras = statusBarNotification.notification.extras
            val notificationChatId = extras.getString("valbenex_chat_id")
            val messageId = extras.getString("valbenex_message_id")
            // A notification for the chat that has no message id is cancelled by any read receipt
            // in that chat.
            if (
                notificationChatId == chatId &&
                (messageId.isNullOrBlank() || messageId in ids)
            ) {
                notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id)
            }
        }
    }

    @JavascriptInterface
    fun resendPushToken() {
        runCatching {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { token ->
                    BridgeInvoker(this@WebBridge, 0).invoke(token)
                }
        }
    }

    @JavascriptInterface
    fun setCallActive(isActive: Boolean) {
        mainHandler.post(AudioRouteTask(2, this, isActive))
    }

    @JavascriptInterface
    fun setSpeakerphone(speakerOn: Boolean) {
        // Speaker changes go to the audio controller's own handler rather than to the main thread.
        callAudio.handler.post(AudioRouteTask(0, callAudio, speakerOn))
    }

    @JavascriptInterface
    fun startYooKassaPayment(request: String) {
        // Requests longer than 16384 characters are dropped silently. Others reach
        // onPaymentRequest on the main thread.
        if (request.length > 16384) return
        mainHandler.post(BridgeRunnable(this, request, 0))
    }

    @JavascriptInterface
    fun syncPrivacySetting(hidePushText: Boolean) {
        // apply writes asynchronously, so the flag may not be on disk yet when this returns.
        appContext
            .getSharedPreferences("valbenex_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("hide_push_text", hidePushText)
            .apply()
    }

    companion object {
        val BLOCKED_SCHEMES = setOf("about", "blob", "content", "data", "file", "javascript")
    }
}
