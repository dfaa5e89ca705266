/*
 * Exposes a chunked file-download protocol to page JavaScript, keyed by request id in
 * pendingDownloads. beginDownload opens a temporary .part file in the cache directory, and
 * appendDownloadChunk writes Base64-decoded chunks into it. finishDownload completes the download
 * and hands it on. cancelDownload and most failures remove the entry and discard its file. Each
 * download call first compares its token with owner.sessionId and stops on a mismatch.
 */
package app.chat.webview

import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import app.files.DownloadFiles
import app.runnables.RunnableDispatch
import app.theme.BackAction
import download.DownloadPoster
import java.io.File
import java.io.FileOutputStream
import valbenex.ru.R

class JsBridge(
    private val owner: ChatWebController,
) {
    @JavascriptInterface
    fun beginDownload(token: String?, requestId: String?, fileName: String?, mimeType: String?, expectedSize: Long): Boolean {
        if (token != owner.sessionId) return false
        val downloads = owner.mediaDownloader
        val pending = downloads.pendingDownloads
        val now = System.currentTimeMillis()
        // Drops downloads that were started more than an hour ago.
        for ((key, value) in pending.entries) {
            // remove(key, value) drops only the same download, e.g. startedAt older than now −
            // 3,600,000 ms, so a concurrently replaced entry is not discarded.
            if (value.startedAt < now - 3_600_000L && pending.remove(key, value)) value.discard()
        }
        // At most 4 downloads may be pending at once, so a fifth beginDownload returns false, and
        // so does an invalid id or a negative expected size.
        if (!DownloadFiles.isValidId(requestId) || expectedSize < 0L || pending.size >= 4) return false
        val safeMimeType = DownloadFiles.pickMimeType(mimeType, fileName)
        // If creating the temp file or its stream throws, nothing is registered and the call
        // returns false.
        val download = runCatching {
            val file = File.createTempFile("web-download-", ".part", downloads.appContext.cacheDir)
            DownloadTempFile(
                file = file,
                stream = FileOutputStream(file),
                fileName = DownloadFiles.finalName(fileName, safeMimeType),
                mimeType = safeMimeType,
                expectedSize = expectedSize,
            )
        }.getOrNull() ?: return false
        // A duplicate request id keeps the existing download and discards the newly created temp
        // file.
        if (pending.putIfAbsent(requestId!!, download) != null) {
            download.discard()
            return false
        }
        return true
    }

    @JavascriptInterface
    fun appendDownloadChunk(token: String?, requestId: String?, chunk: String?): Boolean {
        if (token != owner.sessionId) return false
        val downloads = owner.mediaDownloader
        val pending = downloads.pendingDownloads
        // A chunk over 400,000 characters cancels the whole download when the id is valid, not
        // just that chunk.
        if (!DownloadFiles.isValidId(requestId) || chunk == null || chunk.length > 400_000) {
            if (DownloadFiles.isValidId(requestId)) pending.remove(requestId)?.discard()
            return false
        }
        val download = pending[requestId] ?: return false
        return runCatching {
            val bytes = Base64.decode(chunk, Base64.DEFAULT)
            // Writes to one download are serialized on its own lock. A chunk that would pass
            // expectedSize returns false but leaves the download pending, e.g. 900 bytes written
            // plus a 200-byte chunk against expectedSize 1,000 is refused.
            synchronized(download) {
                if (download.closed || download.bytesWritten + bytes.size > download.expectedSize) return@synchronized false
                download.stream.write(bytes)
                download.bytesWritten += bytes.size.toLong()
                true
            }
        }.onFailure {
            pending.remove(requestId, download)
            download.discard()
        }.getOrDefault(false)
    }

    @JavascriptInterface
    fun finishDownload(token: String?, requestId: String?) {
        if (token != owner.sessionId) return
        val downloads = owner.mediaDownloader
        if (!DownloadFiles.isValidId(requestId)) return
        // The entry is removed before completing, so a repeated finish for the same id finds
        // nothing and returns.
        val download = downloads.pendingDownloads.remove(requestId) ?: return
        // If complete() throws, that counts as failure: the file is discarded and a failure toast
        // is shown.
        val completed = runCatching { download.complete() }.getOrDefault(false)
        if (!completed) {
            download.discard()
            downloads.showToast(R.string.download_failed)
            return
        }
        // discardDownload is only passed on below API 29, together with DownloadPoster.
        val discardDownload = BackAction(download, 3)
        val task = WebBackAction(1, downloads, download)
        if (Build.VERSION.SDK_INT >= 29) {
            downloads.mainHandler.post(RunnableDispatch(2, task))
        } else {
            downloads.mainHandler.post(DownloadPoster(downloads, task, discardDownload, 6))
        }
    }

    @JavascriptInterface
    fun cancelDownload(token: String?, requestId: String?) {
        if (token != owner.sessionId) return
        val downloads = owner.mediaDownloader
        if (DownloadFiles.isValidId(requestId)) downloads.pendingDownloads.remove(requestId)?.discard()
    }

    @JavascriptInterface
    fun setChatOpen(open: Boolean) {
        // Forwards the page's chat-open state to chatOpenFlow.
        owner.chatOpenFlow.value = open
    }
}
