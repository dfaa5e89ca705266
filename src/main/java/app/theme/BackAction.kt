package app.theme

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import app.chat.webview.ChatWebController
import app.chat.webview.DownloadTempFile
import app.functions.NullaryFunction

/**
 * Kind 0 gives the theme's window light-on-dark status bar icons (target the content view); kind
 * 1 marks no chat open while a new page starts (target the controller); kind 2 leaves the
 * activity; kind 3 drops a page download that may not be saved.
 */
class BackAction(private val target: Any, private val kind: Int) : NullaryFunction<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val view = target as View
                val window = (view.context as? Activity)?.window ?: return
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
            1 -> (target as ChatWebController).chatOpenFlow.value = false
            2 -> (target as Activity).finish()
            else -> (target as DownloadTempFile).discard()
        }
    }
}
