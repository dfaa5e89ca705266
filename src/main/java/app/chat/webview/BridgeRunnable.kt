/*
 * Runs one WebBridge action chosen by kind: 0 goes to the payment callback, 1 opens the payload as
 * a URI, and any other value evaluates it as script.
 */
package app.chat.webview

import android.net.Uri

class BridgeRunnable(val owner: WebBridge, val payload: String, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.onPaymentRequest?.invoke(payload)
            1 -> owner.openUrl(Uri.parse(payload))
            else -> owner.scriptEvaluator?.invoke(payload)
        }
    }
}
