package app.chat.webview

import android.webkit.CookieManager
import android.webkit.WebSettings
import java.net.HttpURLConnection
import java.net.URL

class WebViewTask(
    private val owner: ChatWebController,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // retryPending is cleared before the reload, so retryReloadTask is posted only if
                // nothing set it meanwhile; setting it true keeps one pending retry per run.
                owner.retryPending = false
                val view = owner.webView
                if (view != null && owner.retryingFlow.value) {
                    view.reload()
                    if (!owner.retryPending) {
                        owner.retryPending = true
                        owner.mainHandler.postDelayed(owner.retryReloadTask, 5_000L)
                    }
                }
                return
            }

            1 -> {
                owner.evaluatePendingCall()
                return
            }

            2 -> {
                // Fetches the chat page and stores it in the local file when its start contains the chat config.
                runCatching {
                    val connection = (URL(hosts.chatPageUrl).openConnection() as HttpURLConnection)
                    connection.connectTimeout = 8_000
                    connection.readTimeout = 8_000
                    connection.instanceFollowRedirects = true
                    connection.setRequestProperty(
                        "User-Agent",
                        WebSettings.getDefaultUserAgent(owner.appContext) + " ChatterAndroid/1.0",
                    )
                    CookieManager.getInstance().getCookie(hosts.chatPageUrl)?.let { cookie ->
                        connection.setRequestProperty("Cookie", cookie)
                    }
                    connection.inputStream.use { input ->
                        val body = input.readBytes()
                        // Only the first 2,048 bytes are checked for the marker; a short body is
                        // taken whole, and a character split at the cut cannot hide an ASCII
                        // marker.
                        val prefix = String(body.copyOf(minOf(body.size, 2_048)), Charsets.UTF_8)
                        // An empty or marker-less response leaves the existing file untouched.
                        if (body.isNotEmpty() && prefix.contains("CHAT_CONFIG")) {
                            owner.getOfflineShellFile()
                                .outputStream()
                                .use { output -> output.write(body) }
                        }
                    }
                }.onFailure {
                    // Any failure, whether connect, timeout, read or write, resets lastShellRefreshTime
                    // to 0.
                    owner.lastShellRefreshTime = 0L
                }
                return
            }

            else -> {
                owner.postScheduled = false
                // && binds tighter than ||: resume when shownScreenCount > 0 and foreground, or whenever
                // a call is active, e.g. shownScreenCount 0, foreground true, no call gives false.
                val shouldResume = owner.shownScreenCount > 0 && owner.foreground || owner.callActiveFlow.value
                val view = owner.webView
                // Acts only on a change, so onResume/onPause and the timer calls are never
                // repeated.
                if (view != null && shouldResume != owner.resumed) {
                    owner.resumed = shouldResume
                    if (shouldResume) {
                        view.resumeTimers()
                        view.onResume()
                    } else {
                        view.onPause()
                        view.pauseTimers()
                    }
                }
                return
            }
        }
    }
}
