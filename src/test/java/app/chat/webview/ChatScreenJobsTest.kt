/*
 * Drives MainActivity under Robolectric through the jobs its chat controller handles: deep links,
 * chat ids from notifications, file choosers, permission prompts, outbound links, downloads, back
 * presses, page bridge calls, background pausing and load retries. Each test launches through
 * start. It sets the activity up, drains the main looper and replays page-start and page-finish
 * for the loaded URL, so the controller treats the page as ready. Shadows then stand in for the
 * system and the WebView. Results are read back from the last script or URL the WebView got, or
 * from the activities the app started.
 */
package app.chat.webview

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import valbenex.ru.MainActivity

@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {
    /**
     * Base of the links the deep-link tests send; they expect the WebView to load these links
     * exactly as given.
     */
    private val chatUrl = "https://web.messenger.example/chat"
    private lateinit var launch: ActivityController<MainActivity>
    /**
     * These getters are recomputed on each read, so they always follow the activity held by the
     * current launch controller.
     */
    private val activity get() = launch.get()
    private val controller get() = activity.chatController
    private val webView get() = checkNotNull(controller.webView)
    private val lastScript get() = shadowOf(webView).lastEvaluatedJavascript

    /**
     * A null intent builds the plain launch. With finishPage false the page is never reported
     * loaded, leaving the controller in its not-ready state.
     */
    private fun start(intent: Intent? = null, finishPage: Boolean = true) {
        launch = if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)
        launch.setup()
        idle()
        if (finishPage) finishPage(shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Fires the two client callbacks in the order a real load does. It then idles so the work
     * posted from onPageFinished has run before any assertion, which is what makes pageReady true.
     */
    private fun finishPage(url: String) {
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The explicit class lets Robolectric build the activity from an intent that still carries
     * ACTION_VIEW and the link as its data.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun deepLinksLoadTheChatOrTellTheSignInResult() {
        start(view("$chatUrl/42"))
        assertEquals("$chatUrl/42", shadowOf(webView).lastLoadedUrl)
        assertTrue(controller.pageReady)

        // newIntent delivers to the running activity. A sign-in completion with result=error
        // becomes the portal's app-complete URL with code=auth_failed added.
        launch.newIntent(view("valbenex://onlyid/complete?result=error"))
        idle()
        assertEquals("https://web.messenger.example/auth/onlyid/app-complete?result=error&code=auth_failed", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aChatLinkArrivingWhileTheChatShowsIsLoaded() {
        start(view("$chatUrl/314"))
        launch.newIntent(view("$chatUrl/2718"))
        idle()
        assertEquals("$chatUrl/2718", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun openChatIdIsQueuedUntilThePageIsReadyThenOpenedAtOnce() {
        // The chat id arrives as a Long at launch. The openChatFromPush call appears only once
        // start has finished the page. startsWith allows the script to carry more after the call.
        start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("open_chat_id", 7L))
        assertTrue(lastScript.startsWith("if(window.openChatFromPush)openChatFromPush(7);"))

        // Here the id is the String "12". It is opened straight away because the page is already
        // ready.
        launch.newIntent(Intent().putExtra("open_chat_id", "12"))
        idle()
        assertTrue(lastScript.startsWith("if(window.openChatFromPush)openChatFromPush(12);"))
    }

    private class Params(private val mode: Int) : WebChromeClient.FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent()
    }

    /**
     * Counts the callbacks and keeps the last value, so a test can tell an answer of null apart
     * from no answer at all.
     */
    private class Answer : ValueCallback<Array<Uri>> {
        var calls = 0
        var value: Array<Uri>? = null
        override fun onReceiveValue(value: Array<Uri>?) {
            calls++
            this.value = value
        }
    }

    @Test
    fun fileChooserAnswersPicksCancelAndAnEarlierChooser() {
        start()
        val chrome = shadowOf(webView).webChromeClient
        val first = Answer()
        // Returning true claims the request. The picker is then recorded as started for result,
        // using GET_CONTENT with the accepted type.
        assertTrue(chrome.onShowFileChooser(webView, first, Params(0)))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)

        // A second chooser answers the first with null.
        val second = Answer()
        // Opened while the first chooser is still waiting. The first callback is answered once,
        // with null.
        chrome.onShowFileChooser(webView, second, Params(1))
        assertEquals(1, first.calls)
        assertNull(first.value)
        val multiple = shadowOf(activity).nextStartedActivityForResult
        assertTrue(multiple.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val a = Uri.parse("content://files/a")
        val b = Uri.parse("content://files/b")
        val clip = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) }
        // Multiple picks come back in clipData rather than in the intent's data, and both URIs
        // reach the callback in order.
        shadowOf(activity).receiveResult(multiple.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        assertArrayEquals(arrayOf(a, b), second.value)

        val cancelled = Answer()
        chrome.onShowFileChooser(webView, cancelled, Params(0))
        // A cancelled result with no data answers the callback exactly once, with null.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, cancelled.calls)
        assertNull(cancelled.value)

        // A chooser still open when the activity goes is answered with nothing.
        val open = Answer()
        chrome.onShowFileChooser(webView, open, Params(0))
        // The activity is torn down while this chooser is still open, and the callback must still
        // be called once with null.
        launch.pause().stop().destroy()
        // Idled so the snapshot writes of the teardown reach Compose before the next test.
        idle()
        assertEquals(1, open.calls)
        assertNull(open.value)
    }

    // Answers the permission dialog that the activity opened next, as the system does.
    private fun answerPermissions(vararg results: Int): List<String> {
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        val names = checkNotNull(dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        return names.toList()
    }

    @Test
    fun twoPermissionRequestsAreAskedInTurnAndEachGetsItsOwnAnswer() {
        start()
        // The first dialog after start asks for POST_NOTIFICATIONS alone. Answering it lets the
        // queued requests below open their own dialogs.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), answerPermissions(PackageManager.PERMISSION_DENIED))
        val answers = ArrayList<String>()
        val request = checkNotNull(controller.onPermissionRequest)
        request(Manifest.permission.CAMERA) { answers += "camera $it" }
        // Made before the camera dialog is answered. The next two assertions show its dialog opens
        // only after the camera answer, and each callback gets its own result.
        request(Manifest.permission.RECORD_AUDIO) { answers += "microphone $it" }
        assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), answerPermissions(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("camera true", "microphone false"), answers)
    }

    /**
     * Fake WebView permission request. check throws IllegalStateException on a second answer, so
     * answering twice fails the test.
     */
    private class Request(private val resources: Array<String>) : PermissionRequest() {
        val granted = ArrayList<String>()
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("https://web.messenger.example")
        override fun getResources() = resources
        // Like the WebView's own request, it takes one answer only.
        override fun grant(resources: Array<String>) {
            check(granted.isEmpty() && !denied)
            granted += resources
        }
        override fun deny() {
            check(granted.isEmpty() && !denied)
            denied = true
        }
    }

    @Test
    fun mediaRequestsBecomeRuntimePermissionsAndPopupsOpenTheirFirstUrl() {
        start()
        // Both runtime permissions are already held, so the media request can be answered without
        // a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val chrome = shadowOf(webView).webChromeClient
        val media = Request(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        // Audio and video capture correspond to RECORD_AUDIO and CAMERA. With both held, both
        // resources are granted in the order they were asked.
        chrome.onPermissionRequest(media)
        idle()
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE), media.granted)
        val other = Request(arrayOf(PermissionRequest.RESOURCE_MIDI_SYSEX))
        // MIDI sysex has no runtime permission here and is denied.
        chrome.onPermissionRequest(other)
        idle()
        assertTrue(other.denied)

        // The message carries a WebViewTransport, as the WebView supplies one. onCreateWindow
        // returns true and puts a popup WebView into it.
        val message = android.os.Handler(Looper.getMainLooper()).obtainMessage()
        message.obj = webView.WebViewTransport()
        assertTrue(chrome.onCreateWindow(webView, false, true, message))
        val popup = checkNotNull((message.obj as WebView.WebViewTransport).webView)
        // The popup's first page start sends that URL to an outside activity instead of loading
        // it.
        shadowOf(popup).webViewClient.onPageStarted(popup, "https://pay.example/form", null)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://pay.example/form", opened.dataString)
    }

    @Test
    fun linksOutGoToOtherAppsWithBlockedSchemesRefused() {
        start()
        val bridge = controller.webBridge
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A file: URL is refused: openUrl returns false.
        assertFalse(bridge.openUrl(Uri.parse("file:///data/secret")))
        // An intent: URL naming a component is still opened. The started intent has no component
        // and carries CATEGORY_BROWSABLE, so the named component is not used.
        assertTrue(bridge.openUrl(Uri.parse("intent://scan/#Intent;scheme=zxing;component=evil/.Steal;end")))
        val launched = app.nextStartedActivity
        assertNull(launched.component)
        assertTrue(launched.hasCategory(Intent.CATEGORY_BROWSABLE))

        // Nothing handles the intent: its browser fallback opens instead.
        app.checkActivities(true)
        assertFalse(bridge.openUrl(Uri.parse("intent://x/#Intent;scheme=nothing;end")))
        val fallback = "https://fallback.example/"
        // Registers a browser for the fallback URL so starting it can resolve while checks are on.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(fallback)).addCategory(Intent.CATEGORY_BROWSABLE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        // The fallback goes percent-encoded inside the intent URL. Its decoded form is what the
        // started activity receives.
        assertTrue(bridge.openUrl(Uri.parse("intent://x/#Intent;scheme=nothing;S.browser_fallback_url=${Uri.encode(fallback)};end")))
        assertEquals(fallback, app.nextStartedActivity.dataString)

        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/page")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Checks off again, so the external link below is recorded without needing a registered
        // handler.
        app.checkActivities(false)
        // A main-frame https link to another host is claimed (true) and handed to another app
        // instead of being loaded.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        assertEquals("https://elsewhere.example/page", app.nextStartedActivity.dataString)
    }

    @Test
    fun downloadsGoToDownloadManagerOrThroughThePageInChunks() {
        start()
        // An https download goes to DownloadManager with the page's user agent as a request
        // header. Here that value is "UA/1".
        DownloadHandler(controller).onDownloadStart("https://web.messenger.example/files/report.pdf", "UA/1", null, "application/pdf", 10)
        idle()
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        assertTrue(shadowOf(manager.getRequest(0)).requestHeaders.any { it.first == "User-Agent" && it.second == "UA/1" })

        // A blob: URL is not passed to DownloadManager. A script asks the page to send the bytes
        // through __valbenexSaveDownload instead.
        DownloadHandler(controller).onDownloadStart("blob:https://web.messenger.example/1", null, null, "image/png", 3)
        idle()
        assertTrue(lastScript.startsWith("if(window.__valbenexSaveDownload)window.__valbenexSaveDownload(\"blob:"))

        val js = JsBridge(controller)
        // The session id is the token every bridge download call must present.
        val token = controller.sessionId
        // The declared size of 3 matches the three bytes sent, so finishDownload can save the
        // file.
        assertTrue(js.beginDownload(token, "id-1", "qr.png", "image/png", 3))
        assertTrue(js.appendDownloadChunk(token, "id-1", Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.DEFAULT)))
        js.finishDownload(token, "id-1")
        idle()
        // Waits on an empty task on the downloader's executor, then idles, so the save and the
        // toast it posts back have run before the check.
        controller.mediaDownloader.executor.submit {}.get()
        idle()
        assertEquals("Файл сохраняется в папку Valbenex", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageDownloadLimits() {
        start()
        val js = JsBridge(controller)
        val token = controller.sessionId
        // A wrong token, an id with a slash and dots, and a negative size are each refused.
        assertFalse(js.beginDownload("wrong", "id-1", "a.png", "image/png", 1))
        assertFalse(js.beginDownload(token, "bad id/..", "a.png", "image/png", 1))
        assertFalse(js.beginDownload(token, "id-1", "a.png", "image/png", -1))
        // Four downloads may be open at once; a fifth is refused.
        for (i in 1..4) assertTrue(js.beginDownload(token, "id-$i", "a.png", "image/png", 2))
        assertFalse(js.beginDownload(token, "id-5", "a.png", "image/png", 2))
        // Too many bytes is refused and the download kept; an oversized chunk cancels it.
        assertFalse(js.appendDownloadChunk(token, "id-1", Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.DEFAULT)))
        assertTrue(js.appendDownloadChunk(token, "id-1", Base64.encodeToString(byteArrayOf(1), Base64.DEFAULT)))
        // A 400,001-character chunk is refused and removes id-2 from the pending downloads.
        assertFalse(js.appendDownloadChunk(token, "id-2", "A".repeat(400_001)))
        assertNull(controller.mediaDownloader.pendingDownloads["id-2"])
        // Finishing short of the expected size fails.
        js.finishDownload(token, "id-1")
        idle()
        assertEquals("Не удалось сохранить файл", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAsksThePageThenHistoryThenLeaves() {
        start()
        // A back press first asks the page, by evaluating a script that calls valbenexHandleBack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(lastScript.contains("window.valbenexHandleBack()"))
        val leave = app.theme.BackAction(activity, 2)
        // The page's answer is fed straight to the callback. "true" means the page handled back,
        // so the activity stays. "false" lets it go on, and with no history the activity finishes.
        BackPressCallback(controller, webView, leave).onReceiveValue("true")
        assertFalse(activity.isFinishing)
        BackPressCallback(controller, webView, leave).onReceiveValue("false")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageSettingsAndHousekeeping() {
        start()
        val bridge = controller.webBridge
        // The page's privacy choice is stored as hide_push_text in valbenex_prefs.
        bridge.syncPrivacySetting(false)
        val prefs = activity.getSharedPreferences("valbenex_prefs", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("hide_push_text", true))

        val notifications = activity.getSystemService(NotificationManager::class.java)!!
        // Each notification uses its tag's hash as its id. Its extras carry the chat and message
        // ids as strings, which the read and clear calls match on.
        fun post(tag: String, chatId: String) = notifications.notify(tag, tag.hashCode(),
            Notification.Builder(activity, "valbenex_messages").setSmallIcon(2131230939)
                .setExtras(android.os.Bundle().apply { putString("valbenex_chat_id", chatId); putString("valbenex_message_id", "11") }).build())
        post("m", "5")
        post("call-7", "7")
        // Marks messages 11 and 12 of chat 5 as read and records "5:11" in read_notifications. The
        // zero count below shows that the chat-5 notification and the call-7 notification are both
        // gone.
        bridge.messagesRead("5", "11,12")
        assertTrue(activity.getSharedPreferences("read_notifications", Context.MODE_PRIVATE).getStringSet("ids", null)!!.contains("5:11"))
        bridge.clearCallNotification("7")
        assertEquals(0, notifications.activeNotifications.size)

        // Resending the token evaluates a fetch to /api/push/fcm in the page.
        bridge.resendPushToken()
        idle()
        assertTrue(lastScript.startsWith("fetch('/api/push/fcm'"))

        // Clearing caches ends with a plain location.reload() as the last script.
        bridge.clearCachesAndReload()
        idle()
        assertEquals("location.reload();", lastScript)
    }

    @Test
    fun theWebViewPausesInTheBackgroundUnlessACallIsOn() {
        start()
        // Pausing and stopping the activity pauses the WebView.
        launch.pause().stop()
        idle()
        assertTrue(shadowOf(webView).wasOnPauseCalled())
        // An active call resumes the WebView even though the activity stays in the background.
        controller.webBridge.updateCallActive(true)
        idle()
        assertTrue(shadowOf(webView).wasOnResumeCalled())
    }

    @Test
    fun aFailedLoadIsRetriedEveryFiveSecondsAndTheShellServedOffline() {
        // Port 0 binds any free local port. The property points the chat URL at this server so the
        // offline shell can be fetched from it.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/chat") { exchange ->
            val body = "<html><script>var CHAT_CONFIG={};</script></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("valbenex.chat.url", "http://127.0.0.1:${server.address.port}/chat")
        try {
            start()
            // Fetches the page and stores it as the offline shell. The finally block clears the
            // property and stops the server even if this fails, so later tests see the default
            // URL.
            controller.refreshOfflineShell()
            assertTrue(controller.getOfflineShellFile().readText().contains("CHAT_CONFIG"))
        } finally {
            System.clearProperty("valbenex.chat.url")
            server.stop(0)
        }
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(chatUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        }
        // Reports no active network, so the client treats the device as offline.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val client = shadowOf(webView).webViewClient
        // Offline, the main-frame request for the chat URL is answered from the stored shell
        // rather than left to the network.
        assertNotNull(client.shouldInterceptRequest(webView, request))
        client.onPageStarted(webView, chatUrl, null)
        // A main-frame load error switches the controller into its retrying state.
        client.onReceivedError(webView, request, error)
        assertTrue(controller.retryingState.value)
        // Baseline count. Each 5 seconds of looper time should add exactly one reload, so two
        // intervals give the baseline plus 2.
        val reloads = shadowOf(webView).reloadInvocations
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(reloads + 2, shadowOf(webView).reloadInvocations)
    }
}
