/*
 * Runs one of two bridge tasks chosen by kind. Kind 0 takes a push token and queues a script that
 * sends the token to the server through the page. Any other kind takes a Context and returns the
 * controller's single WebView. It builds and wires that WebView on first use, and on later calls
 * rebinds it to the new context.
 */
package app.chat.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.functions.UnaryFunction
import org.json.JSONObject

class BridgeInvoker(val target: Any, val kind: Int) : UnaryFunction<Any?, Any> {
    override fun invoke(context: Any?): Any = when (kind) {
        0 -> {
            val token = context as String?
            if (!token.isNullOrEmpty()) {
                // Example: token abc gives the body {"token":"abc"}. quote turns that into a
                // JavaScript string literal, so the request body is the JSON text and its inner
                // quotes cannot end the script string. The catch swallows any network error.
                val body = JSONObject().put("token", token).toString()
                val script = "fetch('/api/push/fcm',{method:'POST',headers:{'Content-Type':'application/json'},credentials:'include',body:" +
                    JSONObject.quote(body) + "}).catch(function(){});"
                val bridge = target as WebBridge
                // BridgeRunnable kind 2 hands the script to scriptEvaluator on the main thread. If
                // no evaluator is set yet, the token is dropped.
                bridge.mainHandler.post(BridgeRunnable(bridge, script, 2))
            }
            Unit
        }
        else -> {
            val viewModel = target as ChatViewModel
            val ctx = context as Context
            val host = viewModel.controller
            var webView: View? = host.webView
            if (webView != null) {
                // Reuse the existing WebView, pointing it at the new context.
                val wrapper = webView.context as? MutableContextWrapper
                // If the view's context is not a MutableContextWrapper, the view keeps its old
                // context.
                wrapper?.setBaseContext(ctx)
            } else {
                val wrapper = MutableContextWrapper(ctx)
                host.contextWrapper = wrapper
                val view = WebView(wrapper)
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.setSupportMultipleWindows(true)
                settings.userAgentString = settings.userAgentString + " ValbenexAndroid/1.0"
                if (Build.VERSION.SDK_INT >= 26) {
                    Api26WebViewSetup.configure(view)
                }
                view.addJavascriptInterface(JsBridge(host), "AndroidChatBridge")
                view.addJavascriptInterface(host.webBridge, "AndroidApp")
                // Scripts queued through the bridge, such as the token upload above, are evaluated
                // through this callback.
                host.webBridge.scriptEvaluator = WebViewCallback(host, 1)
                view.setDownloadListener(DownloadHandler(host))
                view.webViewClient = ChatWebViewClient(host)
                view.webChromeClient = ChatWebChromeClient(host)
                host.webView = view
                webView = view
            }
            (webView.parent as? ViewGroup)?.removeView(webView)
            viewModel.controller.loadInitialUrl()
            webView
        }
    }
}
