/*
 * Hands a file download to the system DownloadManager, which saves it in a fixed subfolder of the
 * public directory picked for its MIME type. The request carries the WebView's cookies and user
 * agent, and a toast reports whether it was queued.
 */
package app.chat.webview

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import app.files.DownloadFiles
import app.functions.NullaryFunction
import java.io.File
import valbenex.ru.R

class DownloadEnqueueTask(val downloader: MediaDownloader, val uri: Uri, val userAgent: String?, val mimeType: String, val fileName: String) : NullaryFunction<Unit> {
    override fun invoke() {
        val context = downloader.appContext
        runCatching {
            val directoryType = DownloadFiles.publicSubDirFor(mimeType)
            // Only the name of the File returned for that subfolder is kept; it becomes both the
            // notification title and the destination file name.
            val requestFileName = DownloadFiles.uniqueTarget(
                File(Environment.getExternalStoragePublicDirectory(directoryType), "Valbenex"),
                fileName
            ).name
            val request = DownloadManager.Request(uri).apply {
                setTitle(requestFileName)
                setDescription(context.getString(R.string.download_description))
                setMimeType(mimeType)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
                setDestinationInExternalPublicDir(directoryType, "Valbenex/$requestFileName")
                allowScanningByMediaScanner()
                // A null or blank user agent or cookie string adds no header. The cookie header
                // lets the server see the same session as the page.
                userAgent?.takeIf { !it.isBlank() }?.let { agent ->
                    addRequestHeader("User-Agent", agent)
                }
                CookieManager.getInstance().getCookie(uri.toString())
                    ?.takeIf { !it.isBlank() }
                    ?.let { headerValue ->
                        addRequestHeader("Cookie", headerValue)
                    }
            }
            val downloadManager = context.getSystemService(DownloadManager::class.java)
                ?: throw IllegalStateException("DownloadManager is unavailable")
            downloadManager.enqueue(request)
            MediaDownloader.showToast(downloader, R.string.download_saving)
        }.onFailure {
            MediaDownloader.showToast(downloader, R.string.download_failed)
        }
    }
}
