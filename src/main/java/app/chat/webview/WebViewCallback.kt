package app.chat.webview

import android.os.Looper
import app.functions.UnaryFunction
import app.scripts.EvalTask

/**
 * Each kind expects a different argument type: Boolean for 0, script String for 1 and the default
 * branch, UnaryFunction for 2.
 */
class WebViewCallback(
    private val owner: ChatWebController,
    private val kind: Int,
) : UnaryFunction<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val value = p1 as Boolean
                val isMainThread = Looper.myLooper() == Looper.getMainLooper()
                // Off the main thread the same update is re-posted through SetCallActiveTask, so
                // the session state only changes on the main thread.
                if (isMainThread) {
                    if (value) owner.redirectTracker.deadline = null
                    // The renderer priority is reapplied and rescheduled only when the value
                    // actually changes; a repeated value just clears the deadline or retries loading.
                    if (owner.callActiveFlow.value != value) {
                        owner.callActiveFlow.value = value
                        owner.applyRendererPriority()
                        owner.scheduleOnce()
                    }
                    if (!value) owner.tryLoadUrl()
                } else {
                    owner.mainHandler.post(SetCallActiveTask(value, owner))
                }
                return Unit
            }

            1 -> {
                val js = p1 as String
                owner.mainHandler.post(EvalTask(12, owner, js))
                return Unit
            }

            2 -> {
                val callback = p1 as UnaryFunction<Any?, Any?>
                val requester = owner.storageAccessRequester
                // With no storageAccessRequester the callback is answered false right away instead
                // of waiting.
                if (requester == null) {
                    callback.invoke(false)
                } else {
                    requester.invoke(callback)
                }
                return Unit
            }

            else -> {
                val js = p1 as String
                val isMainThread = Looper.myLooper() == Looper.getMainLooper()
                if (isMainThread) {
                    owner.webView?.evaluateJavascript(js, null)
                } else {
                    // The WebView may only be touched on the main thread.
                    owner.mainHandler.post(WebViewDataTask(owner, js, 0))
                }
                return Unit
            }
        }
    }
}
