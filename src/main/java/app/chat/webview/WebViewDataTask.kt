package app.chat.webview

import app.checkout.DeepLinkParser
import app.checkout.UrlLink

/**
 * kind picks the action. 2 comes from notifyLinkResult, 5 from postPaymentResult, and any unlisted
 * kind is treated as a payment result.
 */
class WebViewDataTask(private val controller: ChatWebController, private val data: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                controller.webView?.evaluateJavascript(data, null)
            }
            1 -> {
                val tracker = controller.redirectTracker
                val result = DeepLinkParser.parseDeepLink(data)
                // Only UrlLink results queue a URL, on the tracker. Other parse results
                // are ignored.
                if (result is UrlLink) {
                    tracker.pendingUrl = result.url
                    controller.tryLoadUrl()
                }
            }
            2 -> {
                if (controller.redirectTracker.acceptResult(data)) controller.tryLoadUrl()
            }
            3 -> {
                if (controller.redirectTracker.acceptTicket(data)) controller.tryLoadUrl()
            }
            4 -> {
                // Sets the controller's own pendingUrl, not the tracker's.
                controller.pendingUrl = data
                controller.tryLoadUrl()
            }
            else -> {
                // Mirrors postPaymentResult on main: dispatch when ready, else keep only the
                // latest result.
                val wv = controller.webView
                if (controller.pageReady && wv != null) {
                    controller.pendingPaymentResult = null
                    wv.evaluateJavascript("window.dispatchEvent(new CustomEvent('valbenex-payment-result',{detail:$data}));", null)
                } else {
                    controller.pendingPaymentResult = data
                }
            }
        }
    }
}
