/*
 * Turns WebView download requests into saves by deriving a cleaned MIME type and file name from
 * the URL and headers. http and https links are queued on the media downloader's main handler. The
 * page script is asked to save blob and data links itself. Links with any other scheme are
 * ignored.
 */
package app.chat.webview

import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import android.webkit.URLUtil
import app.checkout.NothingToUndo
import app.dispatch.JsScripts
import app.files.DownloadFiles
import app.runnables.RunnableDispatch
import download.DownloadPoster
import org.json.JSONObject
import java.util.Locale

class DownloadHandler(
    private val owner: ChatWebController,
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        val downloads = owner.mediaDownloader
        if (url == null || url.isBlank()) return
        // A blank or unparseable URL ends the download silently.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return
        val guessedName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val sanitizedMime = DownloadFiles.pickMimeType(mimeType, guessedName)
        val fileName = DownloadFiles.finalName(guessedName, sanitizedMime)
        // Lowercasing with Locale.ROOT lets HTTPS and https reach the same branch whatever the
        // device locale is.
        when (uri.scheme?.lowercase(Locale.ROOT)) {
            "http", "https" -> {
                val enqueue = DownloadEnqueueTask(downloads, uri, userAgent, sanitizedMime, fileName)
                // Only the wrapper depends on the API level: level 29 and up uses
                // RunnableDispatch, and older levels use DownloadPoster.
                when {
                    Build.VERSION.SDK_INT >= 29 -> {
                        downloads.mainHandler.post(RunnableDispatch(2, enqueue))
                    }

                    else -> {
                        downloads.mainHandler.post(DownloadPoster(downloads, enqueue, NothingToUndo(1), 6))
                    }
                }
            }

            "blob", "data" -> {
                // Such URLs only exist inside the page, so the page script saves them itself.
                val js = JsScripts.join(
                    "if(window.__valbenexSaveDownload)window.__valbenexSaveDownload(",
                    JSONObject.quote(url), ",",
                    JSONObject.quote(fileName), ");",
                )
                // Both values are JSON-quoted, so quotes inside the URL or file name cannot break
                // out of the script's string literals.
                downloads.jsRunner.invoke(js)
            }
        }
    }
}
