/*
 * Takes the result of the page's back-press script and, unless the page handled it, goes back in
 * WebView history or runs the fallback.
 */
package app.chat.webview

import android.webkit.ValueCallback
import android.webkit.WebView
import app.theme.BackAction

class BackPressCallback(private val controller: ChatWebController, private val webView: WebView, private val fallback: BackAction) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value == "true") return
        // Once the page is ready, the fallback runs even when history exists.
        if (controller.pageReady || !webView.canGoBack()) fallback() else webView.goBack()
    }
}
