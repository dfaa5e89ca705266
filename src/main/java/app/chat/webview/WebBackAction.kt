package app.chat.webview

import android.app.Activity
import android.os.Looper
import app.scripts.EvalTask
import app.theme.BackAction

/**
 * Kind 0 expects target to be a ChatViewModel and extra an Activity. Any other kind expects a
 * MediaDownloader and a DownloadTempFile, and that work runs on its executor.
 */
class WebBackAction(private val kind: Int, private val target: Any, private val extra: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            val fallback = BackAction((extra as Activity), 2)
            val controller = (target as ChatViewModel).controller
            // evaluateJavascript is main-thread-only; onBackPress may fire off main.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val wv = controller.webView
                // The page's own back handler comes first, then closing the active chat. False
                // leaves the decision to BackPressCallback.
                if (wv == null) fallback.invoke() else wv.evaluateJavascript(("(function(){\n" +
                            "  if(typeof window.valbenexHandleBack === 'function') return window.valbenexHandleBack();\n" +
                            "  if(typeof activeChatId !== 'undefined' && activeChatId && window.backToChats) {\n" +
                            "    window.backToChats(); return true;\n" +
                            "  }\n" +
                            "  return false;\n" +
                            "})()"), BackPressCallback(controller, wv, fallback))
            } else {
                // Re-posts itself, so the same checks run again on main.
                controller.mainHandler.post { invoke() }
            }
        } else {
            (target as MediaDownloader).executor.execute(EvalTask(14, target, (extra as DownloadTempFile)))
        }
        return Unit
    }
}
