/*
 * Handles the page's reply to a pending call action and ignores replies to any action that is no
 * longer current. Any reply other than "true" retries after 250 ms. A "true" reply clears the
 * pending action, and a decline also clears the redirect deadline and reloads.
 */
package app.chat.webview

import android.webkit.ValueCallback

class JsResultHandler(
    private val owner: ChatWebController,
    private val callAction: CallAction,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val current = owner.pendingJsCall
        if (current !== callAction) return
        if (value != "true") {
            // The page did not handle the call yet; try again shortly.
            owner.mainHandler.postDelayed(WebViewTask(owner, 1), 250)
            return
        }
        owner.pendingJsCall = null
        if (callAction.decline) {
            owner.redirectTracker.deadline = null
            owner.tryLoadUrl()
        }
    }
}
