package app.scripts

import android.Manifest
import android.os.Build
import app.chat.webview.ChatWebController
import app.chat.webview.DownloadTempFile
import app.chat.webview.MediaDownloader
import valbenex.ru.MainActivity
import valbenex.ru.R

/**
 * Kind 11 asks MainActivity for storage access (target) and answers the callback (extra); kind 12
 * evaluates a script (extra) in the session's WebView; kind 14 saves a finished page download
 * (extra) with the downloader, off the main thread.
 */
class EvalTask(private val kind: Int, private val target: Any, private val extra: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            11 -> {
                val onResult = extra as (Boolean) -> Unit
                val request = (target as MainActivity).chatController.onPermissionRequest
                if (request == null) onResult(false) else request(Manifest.permission.WRITE_EXTERNAL_STORAGE, onResult)
            }
            12 -> (target as ChatWebController).webView?.evaluateJavascript(extra as String, null)
            else -> {
                val downloader = target as MediaDownloader
                val file = extra as DownloadTempFile
                try {
                    if (Build.VERSION.SDK_INT >= 29) downloader.saveToMediaStore(file) else downloader.saveToPublicDirectory(file)
                    downloader.showToast(R.string.download_saving)
                } catch (error: Exception) {
                    downloader.showToast(R.string.download_failed)
                } finally {
                    file.discard()
                }
            }
        }
    }
}
