package app.chat.webview

import android.webkit.WebView

/**
 * The renderer stays important while the app is in front; during a call (not waived when not
 * visible) it keeps that priority in the background too, so the call page is not killed.
 */
object WebViewModeCompat {
    fun setRendererPriority(webView: WebView, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, waivedWhenNotVisible)
    }
}

object Api26WebViewSetup {
    fun configure(webView: WebView) {
        webView.settings.safeBrowsingEnabled = true
        WebViewModeCompat.setRendererPriority(webView, true)
    }
}
