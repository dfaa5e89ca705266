package app.messages

import android.widget.Toast
import app.chat.webview.MediaDownloader

/** Shows the message, or the string resource when there is none, as a short toast. */
class ToastRunnable(private val message: CharSequence?, private val downloader: MediaDownloader, private val resourceId: Int) : Runnable {
    override fun run() {
        val context = downloader.appContext
        Toast.makeText(context, message ?: context.getString(resourceId), Toast.LENGTH_SHORT).show()
    }
}
