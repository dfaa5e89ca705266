package app.chat.webview

import android.webkit.WebStorage
import android.webkit.WebView

/** Kind 0: the page asked to drop the WebView's caches and storage and load again. */
class BridgeActionRunnable(private val bridge: WebBridge, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) return
        runCatching { WebView(bridge.appContext).apply { clearCache(true) }.destroy() }
        runCatching { WebStorage.getInstance().deleteAllData() }
        bridge.scriptEvaluator?.invoke("location.reload();")
    }
}
