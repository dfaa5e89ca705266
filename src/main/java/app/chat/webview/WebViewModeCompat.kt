package app.chat.webview

import android.webkit.WebView

/**
 * The renderer stays important while the app is in front; during a call (day mode off) it keeps
 * that priority in the background too, so the call page is not killed.
 */
object WebViewModeCompat {
    fun applyDayMode(webView: WebView, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, waivedWhenNotVisible)
    }
}

object Api26WebViewSetup {
    fun configure(webView: WebView) {
        webView.settings.safeBrowsingEnabled = true
        WebViewModeCompat.applyDayMode(webView, true)
    }
}
