/*
 * Hosts the chat WebView screen and connects it to Android: call and chat notifications, deep
 * links, file picking, runtime permissions, payments, picture-in-picture and high refresh rates.
 * onCreate installs callbacks on the injected ChatWebController, and onDestroy removes them again.
 * Intents from onCreate and onNewIntent go through handleIntent, which handles call or open-chat
 * extras first and otherwise falls back to handleDeepLink. Work that reaches the controller off
 * the main thread is posted to its mainHandler. The queues of pending permission, capture and
 * chooser callbacks live in this activity and are all answered before it is destroyed.
 */
package valbenex.ru

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Rational
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.fragment.app.c0_2
import androidx.lifecycle.lifecycleScope
import app.chat.webview.CallAction
import app.chat.webview.ChatWebController
import app.checkout.CheckoutFlow
import app.checkout.LinkStatus
import app.checkout.TicketLink
import app.checkout.UrlLink
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.broadcast.MultiReceiver
import app.checkout.CallStateCoroutine
import app.checkout.DeepLinkParser
import app.checkout.MainActivityCallback

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var chatController: ChatWebController

    /**
     * Set by onShowFileChooser and answered exactly once: by the chooser result or in onDestroy.
     * It is then cleared.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single slot for a capture request; the callback is taken out before it is run.
     */
    var pendingCaptureCallback: ((Boolean) -> Unit)? = null
    /**
     * Stays true while the chooser activity is open, so onUserLeaveHint does not enter
     * picture-in-picture while a file is being picked.
     */
    var pickerOpen = false
    /**
     * Guards against registering pipActionReceiver twice or unregistering it when it was never
     * registered.
     */
    private var pipReceiverRegistered = false

    /**
     * The result is ignored, because notifications are only requested once in onCreate.
     */
    private val notificationPermissionLauncher = registerForActivityResult(c0_2(2)) { _: Boolean -> }

    val fileChooserLauncher = registerForActivityResult(c0_2(3)) { result: ActivityResult ->
        val data = result.data
        // A cancelled pick yields null, which tells the page that nothing was chosen.
        val uris: Array<Uri>? = if (result.resultCode == RESULT_OK) {
            val clipData = data?.clipData
            if (clipData != null) {
                // Multi-select results come back in clipData, so every item is passed on. Single
                // picks only set data.
                Array(clipData.itemCount) { index -> clipData.getItemAt(index).uri }
            } else {
                data?.data?.let { arrayOf(it) }
            }
        } else {
            null
        }
        fileCallback?.onReceiveValue(uris)
        fileCallback = null
        pickerOpen = false
    }

    private val captureLauncher = registerForActivityResult(c0_2(1)) { granted: Boolean ->
        val callback = pendingCaptureCallback
        // The slot is cleared before the callback runs, so a callback that stores a new pending
        // request is not wiped.
        pendingCaptureCallback = null
        callback?.invoke(granted)
    }

    /**
     * A FIFO of callbacks that matches pendingPermissions entry by entry. The same permission
     * requested twice is queued twice and asked twice.
     */
    val pendingPermissionCallbacks = ArrayList<(Boolean) -> Unit>()
    // The permissions those callbacks wait for, in the same order; only the first is being asked.
    private val pendingPermissions = ArrayList<String>()

    // One request is asked at a time: its answer goes to its own callback, then the next is asked.
    private val permissionLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(c0_2(2)) { granted: Boolean ->
        val callback = pendingPermissionCallbacks.removeFirstOrNull()
        // The next permission is launched before the current callback runs, so a callback that
        // enqueues another request sees the queue already advanced.
        pendingPermissions.removeFirstOrNull()
        pendingPermissions.firstOrNull()?.let { permissionLauncher.launch(it) }
        callback?.invoke(granted)
    }

    /**
     * Payment results are handed back to the page as a string through the controller. pendingOrder
     * survives recreation through onSaveInstanceState and onCreate.
     */
    private val paymentFlow = CheckoutFlow(this) { result: String ->
        chatController.postPaymentResult(result)
    }

    // MultiReceiver kind 4: the picture-in-picture buttons, run on the main thread.
    private val pipActionReceiver = MultiReceiver(this, 4)

    fun buildPipParams(autoEnter: Boolean): PictureInPictureParams {
        // The window uses a 16:10 aspect ratio and shows two buttons, microphone and hang-up, in
        // that order.
        val builder = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 10))
        val actions = listOf(
            createPipAction(1, R.drawable.ic_pip_mic, getString(R.string.pip_microphone)),
            createPipAction(2, R.drawable.ic_call_decline, getString(R.string.pip_hang_up))
        )
        val withActions = builder.setActions(actions)
        // setAutoEnterEnabled exists only from API 31; on older versions onUserLeaveHint enters
        // picture-in-picture instead.
        if (Build.VERSION.SDK_INT >= 31) {
            withActions.setAutoEnterEnabled(autoEnter)
        }
        return withActions.build()
    }

    fun createPipAction(requestCode: Int, iconRes: Int, title: String): RemoteAction {
        // The request code also travels as the "pip_action" extra. Distinct codes 1 and 2 keep the
        // two PendingIntents apart, because their Intents are otherwise equal, and
        // FLAG_UPDATE_CURRENT refreshes the extra.
        val broadcast = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent("valbenex.ru.PIP_CONTROL").setPackage(packageName).putExtra("pip_action", requestCode),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return RemoteAction(Icon.createWithResource(this, iconRes), title, title, broadcast)
    }

    fun handleDeepLink(intent: Intent?) {
        if (intent == null) return
        val data = intent.data ?: return
        val link = DeepLinkParser.parseDeepLink(data.toString())
        // A link the parser does not recognise gets a second chance as a direct chat URL.
        if (link == null) {
            val controller = chatController
            val raw = data.toString()
            // Only https links to the chat web host with a /chat or /chat/<id> path are accepted
            val chatUrl: String? = run {
                // Overlong strings and any control character are rejected before URI parsing, and
                // a URI that fails to parse becomes null as well.
                if (raw.length > 4096) return@run null
                for (ch in raw) {
                    if (Character.isISOControl(ch.code)) return@run null
                }
                val uri = runCatching { URI(raw) }.getOrNull()
                if (uri == null || uri.scheme != "https") return@run null
                val host = uri.host?.lowercase(Locale.ROOT)
                // Only the default port or 443 is allowed, with no user-info and no fragment.
                if (host != "web.messenger.example" || uri.rawUserInfo != null ||
                    !listOf(-1, 443).contains(uri.port) || uri.rawFragment != null
                ) {
                    return@run null
                }
                val rawPath = uri.rawPath ?: ""
                if (rawPath != "/chat") {
                    // The id must start with 1-9. For example, /chat/12 passes, while /chat/012,
                    // /chat/ and /chat/12/x are rejected.
                    val pattern = Pattern.compile("/chat/[1-9][0-9]*")
                    if (!pattern.matcher(rawPath).matches()) return@run null
                }
                uri.toASCIIString()
            }
            if (chatUrl != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    controller.pendingUrl = chatUrl
                    controller.tryLoadUrl()
                } else {
                    controller.mainHandler.post { controller.openChatUrl(chatUrl) }
                }
                // Clearing the data makes a second pass over the same intent return early at the
                // null check. onCreate can call this method twice, directly and again through
                // handleIntent.
                intent.data = null
            }
            return
        }
        // Recognised links are consumed before they are dispatched, for the same reason.
        intent.data = null
        when {
            link is UrlLink -> {
                val controller = chatController
                val url = link.url
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val tracker = controller.redirectTracker
                    // On the main thread the URL is parsed again and applied through the
                    // tracker; anything but a UrlLink is dropped.
                    val parsed = DeepLinkParser.parseDeepLink(url) as? UrlLink ?: return
                    tracker.pendingUrl = parsed.url
                    controller.tryLoadUrl()
                    return
                }
                // Off the main thread the raw parsed URL is posted, and openLinkUrl takes it from
                // there.
                controller.mainHandler.post { controller.openLinkUrl(url) }
            }
            link is TicketLink -> {
                val controller = chatController
                val ticket = link.ticket
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    controller.mainHandler.post { controller.applyTicket(ticket) }
                    return
                }
                // The page is loaded only if the tracker accepts the ticket.
                if (controller.redirectTracker.acceptTicket(ticket)) {
                    controller.tryLoadUrl()
                }
            }
            link == LinkStatus.Linked -> chatController.notifyLinkResult("linked")
            link == LinkStatus.Error -> chatController.notifyLinkResult("error")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // An incoming-call notification outranks open_chat_id, which in turn outranks a
                // deep link.
                val callChatId = parseChatId(extras.get("accept_call_chat_id"))
                if (callChatId != null) {
                    val callTag = intent.getStringExtra("call_tag")
                    if (callTag != null) {
                        // The notification is cancelled with the tag as its tag and the tag's
                        // hashCode as its id. This happens even when the call turns out to be
                        // expired.
                        getSystemService(NotificationManager::class.java)?.cancel(callTag, callTag.hashCode())
                    }
                    val expiresAt = intent.getLongExtra("expires_at", 0L)
                    val roomId = intent.getStringExtra("room_id")?.toLongOrNull()
                    val decline = intent.action == "valbenex.ru.CALL_DECLINE"
                    // Removing the extra stops a later handleIntent on the same intent from
                    // replaying the call.
                    intent.removeExtra("accept_call_chat_id")
                    // An expiry of 0 means none was given; any other expiry that is not later than
                    // now drops the call.
                    if (expiresAt != 0L && expiresAt <= System.currentTimeMillis()) {
                        return
                    }
                    val controller = chatController
                    val handler = controller.mainHandler
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // Calls without an expiry time are kept for 30 seconds
                        val deadline = if (expiresAt <= 0L) System.currentTimeMillis() + 30000 else expiresAt
                        controller.pendingJsCall = CallAction(callChatId, roomId, decline, deadline)
                        // For example, an expiry 45 s ahead gives a deadline 45 s ahead but a
                        // delay capped at 30000. With no expiry, both the deadline and the delay
                        // are 30 s.
                        val delay = (deadline - System.currentTimeMillis()).coerceIn(0L, 30000L)
                        val tracker = controller.redirectTracker
                        tracker.deadline = tracker.clock() + delay.coerceIn(0L, 30000L)
                        // expireIncomingCall fires when the delay ends, whether or not the page
                        // has picked the call up.
                        handler.postDelayed({ controller.expireIncomingCall() }, delay)
                        // With the page loaded the call goes out now; otherwise it stays in
                        // pendingJsCall while the WebView is prepared.
                        if (controller.webView != null && controller.pageReady) {
                            controller.evaluatePendingCall()
                            return
                        }
                        controller.loadInitialUrl()
                        return
                    }
                    // Off the main thread the original expiresAt, possibly 0, is passed on
                    // unchanged.
                    handler.post { controller.showIncomingCall(callChatId, roomId, decline, expiresAt) }
                    return
                }
                // The open_chat_id extra is removed before the chat is opened, so the same intent
                // never opens it twice.
                val openChatId = parseChatId(extras.get("open_chat_id"))
                if (openChatId != null) {
                    intent.removeExtra("open_chat_id")
                    chatController.openChat(openChatId)
                    return
                }
            }
        }
        handleDeepLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved order is restored so that a checkout started before recreation can still report
        // its result.
        paymentFlow.pendingOrder = if (savedInstanceState != null) {
            savedInstanceState.getString("yookassa_request")?.let { JSONObject(it) }
        } else {
            null
        }
        val controller = chatController
        val launch: (String) -> Unit = paymentFlow::launch
        // Bridge requests can arrive off the main thread, so launching is always posted to
        // mainHandler.
        controller.webBridge.onPaymentRequest = { request: String -> controller.mainHandler.post { launch(request) } }
        enableEdgeToEdge()
        // Failures in display mode queries are swallowed so that onCreate continues.
        runCatching {
            val currentDisplay = if (Build.VERSION.SDK_INT >= 30) display else windowManager.defaultDisplay
            if (currentDisplay != null) {
                val maxRefreshRate = currentDisplay.supportedModes.maxOfOrNull { it.refreshRate }
                // The highest supported refresh rate is preferred only when it is above 60.5. A
                // 120 Hz mode is selected, while a 60 Hz display is left alone.
                if (maxRefreshRate != null && maxRefreshRate > 60.5f) {
                    val targetWindow = window
                    val attributes = window.attributes
                    attributes.preferredRefreshRate = maxRefreshRate
                    targetWindow.attributes = attributes
                }
            }
        }
        // The early deep link pass runs only when neither extra holds a valid chat id, matching
        // the priority in handleIntent.
        if (parseChatId(intent?.extras?.get("accept_call_chat_id")) == null &&
            parseChatId(intent?.extras?.get("open_chat_id")) == null
        ) {
            runCatching { handleDeepLink(intent) }
        }
        setContent { MainScreen() }
        // A chooser still waiting is answered with null first, so each WebView callback gets
        // exactly one answer.
        chatController.onShowFileChooser = { callback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams ->
            fileCallback?.onReceiveValue(null)
            fileCallback = callback
            pickerOpen = true
            fileChooserLauncher.launch(buildFileChooserIntent(params))
        }
        chatController.onPermissionRequest = { permission: String, onResult: (Boolean) -> Unit ->
            pendingPermissionCallbacks.add(onResult)
            pendingPermissions.add(permission)
            if (pendingPermissions.size == 1) permissionLauncher.launch(permission)
        }
        // Below API 29 a page download asks here for storage access.
        chatController.storageAccessRequester = MainActivityCallback(this, 1)
        chatController.onEnterPip = { autoEnter: Boolean ->
            if (Build.VERSION.SDK_INT >= 26) {
                runCatching { enterPictureInPictureMode(buildPipParams(autoEnter)) }
            }
        }
        runCatching {
            // POST_NOTIFICATIONS needs a runtime grant only from API 33; a result of 0 from
            // checkSelfPermission means granted.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
        runCatching { handleIntent(intent) }
        if (Build.VERSION.SDK_INT >= 26) {
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            lifecycleScope.launch { CallStateCoroutine(this, this@MainActivity).run() }
        }
    }

    override fun onDestroy() {
        // The callbacks are unset so the controller no longer calls into this activity.
        chatController.webBridge.onPaymentRequest = null
        chatController.onShowFileChooser = null
        chatController.onPermissionRequest = null
        chatController.onEnterPip = null
        chatController.storageAccessRequester = null
        val controller = chatController
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The wrapper's base context goes back to the application context, so the wrapper
            // stops pointing at this activity.
            controller.contextWrapper?.setBaseContext(controller.appContext)
        } else {
            controller.mainHandler.post { controller.detachActivity() }
        }
        if (pipReceiverRegistered) {
            runCatching { unregisterReceiver(pipActionReceiver) }
            pipReceiverRegistered = false
        }
        // An open chooser is answered with nothing, as a cancelled pick is, so the page does not wait.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        pendingCaptureCallback = null
        // The list is copied and cleared before the callbacks are invoked with false, so a
        // callback that enqueues a new request does not disturb the loop.
        val callbacks = pendingPermissionCallbacks.toList()
        pendingPermissionCallbacks.clear()
        pendingPermissions.clear()
        for (callback in callbacks) {
            callback(false)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the newest intent, whose consumed extras and
        // data are then stripped by handleIntent and handleDeepLink.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val controller = chatController
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The page's function is called only if it defines valbenexPipMode.
            controller.webView?.evaluateJavascript("if(window.valbenexPipMode)valbenexPipMode($isInPictureInPictureMode);", null)
        } else {
            controller.mainHandler.post { controller.setPipMode(isInPictureInPictureMode) }
        }
        // The button receiver is registered only while the window is in picture-in-picture mode,
        // and it is not exported.
        if (isInPictureInPictureMode) {
            if (!pipReceiverRegistered) {
                ContextCompat.registerReceiver(this, pipActionReceiver, IntentFilter("valbenex.ru.PIP_CONTROL"), ContextCompat.RECEIVER_NOT_EXPORTED)
                pipReceiverRegistered = true
            }
        } else if (pipReceiverRegistered) {
            runCatching { unregisterReceiver(pipActionReceiver) }
            pipReceiverRegistered = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The pending order is stored as a JSON string; onCreate parses it back.
        val request = paymentFlow.pendingOrder
        if (request != null) {
            outState.putString("yookassa_request", request.toString())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val sdk = Build.VERSION.SDK_INT
        // From API 31 on, picture-in-picture is entered automatically
        if (sdk >= 26 && sdk < 31 && chatController.callActiveState.value && fileCallback == null && !pickerOpen) {
            runCatching { enterPictureInPictureMode(buildPipParams(true)) }
        }
    }

    companion object {

        /**
         * Delegates to buildFileChooserIntent.
         */
        fun createFileChooserIntent(params: WebChromeClient.FileChooserParams) = buildFileChooserIntent(params)

        fun buildFileChooserIntent(params: WebChromeClient.FileChooserParams): Intent {
            val acceptTypes: Array<String?> = params.acceptTypes ?: arrayOf()
            val parts = ArrayList<String>()
            for (acceptType in acceptTypes) {
                // Each accept entry may hold several comma-separated types.
                parts.addAll(acceptType?.split(',') ?: emptyList())
            }
            val normalized = parts.map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }
            // Full MIME types pass through as they are, and extensions such as ".pdf" are looked
            // up in MimeTypeMap. Unknown extensions and bare words are dropped, and duplicates are
            // removed in the order they were first seen.
            val mimeTypes = normalized.mapNotNull { type ->
                when {
                    type.contains('/') -> type
                    type.startsWith('.') -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(1))
                    else -> null
                }
            }.toSet().toList()
            val intent = Intent("android.intent.action.GET_CONTENT")
            intent.addCategory("android.intent.category.OPENABLE")
            intent.type = if (mimeTypes.size == 1) mimeTypes.first() else "*/*"
            if (mimeTypes.size > 1) {
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes.toTypedArray())
            }
            // A mode of 1 is FileChooserParams.MODE_OPEN_MULTIPLE.
            if (params.mode == 1) {
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
            }
            return intent
        }

        /**
         * Accepts Long, Int or decimal String values. For example, "42" gives 42, while "0", "-3",
         * "abc", a Double or null give null.
         */
        fun parseChatId(value: Any?): Long? {
            val id = when (value) {
                is Long -> value
                is Int -> value.toLong()
                is String -> value.toLongOrNull() ?: return null
                else -> return null
            }
            return if (id > 0L) id else null
        }
    }
}
