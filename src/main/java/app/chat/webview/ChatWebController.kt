package app.chat.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.checkout.AuthRedirectTracker
import app.checkout.MainActivityCallback
import app.theme.BackAction
import com.group_ib.sdk.w0_2
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns one WebView and its load state. WebView calls are made on the main looper, and calls from
 * other threads are posted there. The init block registers the page-start listener and the
 * call-state listener on the bridge.
 */
class ChatWebController(val webBridge: WebBridge, val appContext: Context) {
    val mainHandler = Handler(Looper.getMainLooper())
    val chatOpenFlow = MutableStateFlow(false)
    val chatOpenState = chatOpenFlow.asStateFlow()
    val retryingFlow = MutableStateFlow(false)
    val retryingState = retryingFlow.asStateFlow()
    val callActiveFlow = MutableStateFlow(false)
    val callActiveState = callActiveFlow.asStateFlow()
    val redirectTracker = AuthRedirectTracker()
    val sessionId = UUID.randomUUID().toString()

    @Volatile var fileChooser: ((ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Boolean)? = null
    @Volatile var permissionRequester: ((Array<String>, (Boolean) -> Unit) -> Unit)? = null
    @Volatile var storageAccessRequester: MainActivityCallback? = null
    var loadStarted: Boolean = false
    var webView: WebView? = null
    var contextWrapper: MutableContextWrapper? = null
    var pageReady: Boolean = false
    var pendingPaymentResult: String? = null
    @Volatile var pendingUrl: String? = null
    @Volatile var pendingChatId: Long? = null
    var pendingJsCall: CallAction? = null
    var networkCallback: w0_2? = null
    val mediaDownloader = MediaDownloader(appContext, WebViewCallback(this, 2), WebViewCallback(this, 3))
    @set:JvmName("setForegroundValue")
    var foreground = true
    var resumed = true
    var retryPending = false
    var postScheduled = false
    val retryReloadTask = WebViewTask(this, 0)
    var shownScreenCount = 0
    var loadFailed = false
    @Volatile var lastShellRefreshTime = 0L

    init {
        webBridge.pageStartListener = BackAction(this, 1)
        webBridge.callStateListener = WebViewCallback(this, 0)
    }

    /**
     * Returns true only when a load was started. A redirect URL from the tracker wins over
     * pendingUrl, and a deferred pendingUrl stays queued for a later call.
     */
    fun tryLoadUrl(): Boolean {
        val wv = webView ?: return false
        val hasPending = pendingUrl != null
        val loginUrl = redirectTracker.consumeRedirectUrl(callActiveFlow.value, hasPending)
        if (loginUrl != null) {
            loadUrlInView(wv, loginUrl)
            return true
        }
        val url = pendingUrl ?: return false
        val tracker = redirectTracker
        // During a call this always defers. Otherwise it defers until clock() reaches the deadline;
        // for example, a deadline of 5000 with clock 4990 defers.
        val deferred = if (!callActiveFlow.value) {
            val holdUntil = tracker.deadline
            holdUntil != null && tracker.clock() < holdUntil
        } else {
            true
        }
        // Also waits for the current page load to finish, for no active redirect, and for a
        // non-external current URL. pendingUrl is cleared just before loading so it is not loaded
        // twice.
        if (!deferred && !tracker.pageLoading && tracker.result == null && !AuthRedirectTracker.isExternalUrl(tracker.currentUrl)) {
            pendingUrl = null
            loadUrlInView(wv, url)
            return true
        }
        return false
    }

    /**
     * Resets pageReady, so calls gated on it are deferred or queued from this point on.
     */
    fun loadUrlInView(wv: WebView, url: String) {
        loadStarted = true
        pageReady = false
        val tracker = redirectTracker
        tracker.currentUrl = url
        tracker.pageLoading = true
        tracker.loadRequested = true
        wv.loadUrl(url)
    }

    fun loadInitialUrl() {
        // WebView API is main-thread-only; callers may land on any thread, so marshal to main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadInitialUrlOnMain()
        } else {
            mainHandler.post { loadInitialUrlOnMain() }
        }
    }

    private fun loadInitialUrlOnMain() {
        val wv = webView ?: return
        // Cookies are configured on every call, before the loadStarted guard.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(wv, true)
        }
        // Only the first call starts a load. loadStarted is never cleared here.
        if (loadStarted) return
        loadStarted = true
        val hasPending = pendingUrl != null
        val loginUrl = redirectTracker.consumeRedirectUrl(callActiveFlow.value, hasPending)
        // The tracker redirect comes first, then pendingUrl, then the default chat URL.
        val target = loginUrl ?: pendingUrl ?: "https://web.messenger.example/chat"
        // pendingUrl is cleared only when it was the URL actually loaded.
        if (target == pendingUrl) pendingUrl = null
        loadUrlInView(wv, target)
    }

    fun evaluatePendingCall() {
        val call = pendingJsCall ?: return
        // Drop the call once it has expired
        if (System.currentTimeMillis() >= call.expiresAt) {
            pendingJsCall = null
            return
        }
        val wv = webView ?: return
        if (!pageReady) return
        // A null roomId becomes the JS literal null. The values are spliced into the script
        // unquoted.
        val safeRid = call.roomId ?: "null"
        // Yields false when the page has not defined handleNativeCallAction. JsResultHandler
        // gets that result.
        val js = """
            (function(){
              if(typeof window.handleNativeCallAction !== 'function') return false;
              window.handleNativeCallAction(${call.chatId}, $safeRid, ${call.decline});
              return true;
            })()
        """.trimIndent()
        wv.evaluateJavascript(js, JsResultHandler(this, call))
    }

    fun setForeground(value: Boolean) {
        // WebView API is main-thread-only; callers may land on any thread, so marshal to main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            foreground = value
            if (value && callActiveFlow.value) webBridge.mainHandler.post(ChatTask(webBridge, 1))
            // Coalesced so that at most one refresh task is pending.
            scheduleOnce(this)
        } else {
            mainHandler.post { setForeground(value) }
        }
    }

    fun openChat(chatId: Long) {
        // WebView API is main-thread-only; callers may land on any thread, so marshal to main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            openChatOnMain(chatId)
        } else {
            mainHandler.post { openChatOnMain(chatId) }
        }
    }

    private fun openChatOnMain(chatId: Long) {
        val wv = webView
        // Before the page is ready, only the latest chatId is kept and an initial load is
        // requested.
        if (wv != null && pageReady) {
            wv.evaluateJavascript(
                "if(window.openChatFromPush)openChatFromPush($chatId);" +
                    "else if(window.openChat)openChat($chatId,'Загрузка...','/static/default-icons/default-avatar.png');",
                null
            )
        } else {
            pendingChatId = chatId
            loadInitialUrl()
        }
    }

    fun notifyLinkResult(result: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (redirectTracker.acceptResult(result)) tryLoadUrl()
        } else {
            // Kind 2 runs the same accept-then-load path on main.
            mainHandler.post(WebViewDataTask(this, result, 2))
        }
    }

    fun postPaymentResult(json: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val wv = webView
            // Until the page is ready, only the latest result is kept, and each new one overwrites
            // it.
            if (pageReady && wv != null) {
                pendingPaymentResult = null
                wv.evaluateJavascript("window.dispatchEvent(new CustomEvent('valbenex-payment-result',{detail:$json}));", null)
            } else {
                pendingPaymentResult = json
            }
        } else {
            // Kind 5 reaches WebViewDataTask's else branch, which mirrors the branch above.
            mainHandler.post(WebViewDataTask(this, json, 5))
        }
    }

    fun getOfflineShellFile(): File = File(appContext.filesDir, "offline_shell.html")

    fun applyRendererPriority() = applyRendererPriority(this)
    fun scheduleOnce() = scheduleOnce(this)
    fun isNetworkAvailable() = isNetworkAvailable(this)
    fun refreshOfflineShell() = WebViewTask(this, 2).run()
    fun openChatUrl(url: String) = WebViewDataTask(this, url, 4).run()
    fun openLinkUrl(url: String) = WebViewDataTask(this, url, 1).run()
    fun applyTicket(ticket: String) = WebViewDataTask(this, ticket, 3).run()
    fun detachActivity() = contextWrapper?.setBaseContext(appContext)

    fun setPipMode(inPip: Boolean) {
        webView?.evaluateJavascript("if(window.valbenexPipMode)valbenexPipMode($inPip);", null)
    }

    fun onPipAction(action: Int) {
        // 1 toggles the microphone, 2 ends the call; other values are ignored.
        when (action) {
            1 -> webView?.evaluateJavascript("if(window.valbenexPipToggleMic)valbenexPipToggleMic();", null)
            2 -> webView?.evaluateJavascript("if(window.endCall)endCall(true);", null)
        }
    }

    // The off-main form of MainActivity.handleIntent's call branch.
    fun showIncomingCall(chatId: Long, roomId: Long?, decline: Boolean, expiresAt: Long) {
        val deadline = if (expiresAt <= 0L) System.currentTimeMillis() + 30000 else expiresAt
        pendingJsCall = CallAction(chatId, roomId, decline, deadline)
        val delay = (deadline - System.currentTimeMillis()).coerceIn(0L, 30000L)
        redirectTracker.deadline = redirectTracker.clock() + delay
        mainHandler.postDelayed({ expireIncomingCall() }, delay)
        if (webView != null && pageReady) evaluatePendingCall() else loadInitialUrl()
    }

    // A call that the page never took is dropped at its deadline, and held navigation resumes.
    fun expireIncomingCall() {
        val call = pendingJsCall
        if (call != null && System.currentTimeMillis() >= call.expiresAt) pendingJsCall = null
        tryLoadUrl()
    }

    var onShowFileChooser: ((ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit)? = null
        set(value) {
            field = value
            fileChooser = value?.let { show -> { callback, params -> show(callback, params); true } }
        }

    // The page may ask for several permissions at once; each is requested in turn and all must be granted.
    var onPermissionRequest: ((String, (Boolean) -> Unit) -> Unit)? = null
        set(value) {
            field = value
            permissionRequester = value?.let { request -> { permissions, onResult -> requestAll(request, permissions.toList(), onResult) } }
        }

    private fun requestAll(request: (String, (Boolean) -> Unit) -> Unit, permissions: List<String>, onResult: (Boolean) -> Unit) {
        if (permissions.isEmpty()) return onResult(true)
        request(permissions.first()) { granted ->
            if (granted) requestAll(request, permissions.drop(1), onResult) else onResult(false)
        }
    }

    var onEnterPip: ((Boolean) -> Unit)? = null

    companion object {
        val IGNORED_SCHEMES = setOf("about", "blob", "data", "javascript")
        // False when the service, active network or capabilities are missing. Only
        // NET_CAPABILITY_INTERNET is checked.
        fun isNetworkAvailable(controller: ChatWebController): Boolean {
            val cm = controller.appContext.getSystemService(ConnectivityManager::class.java) ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        fun scheduleOnce(c: ChatWebController) {
            // Posts WebViewTask 3 only while postScheduled is false, so repeat calls add nothing
            // until it is reset.
            if (!c.postScheduled) { c.postScheduled = true; c.mainHandler.post(WebViewTask(c, 3)) }
        }
        fun applyRendererPriority(controller: ChatWebController) {
            val wv = controller.webView ?: return
            // setRendererPriority gets the inverse of the call flag. Below API 26 this does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebViewModeCompat.setRendererPriority(wv, !(controller.callActiveFlow.value))
            }
        }
    }
}
