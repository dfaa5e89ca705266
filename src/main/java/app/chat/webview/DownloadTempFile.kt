package app.chat.webview

import java.io.File
import java.io.FileOutputStream

class DownloadTempFile(val file: File, val stream: FileOutputStream, val fileName: String, val mimeType: String, val expectedSize: Long) {
    var bytesWritten: Long = 0

    var closed = false

    val startedAt = System.currentTimeMillis()

    @Synchronized
    fun discard() {
        if (!closed) {
            closed = true
            runCatching { stream.close() }
        }
        file.delete()
    }

    /** Flushes and closes the stream; true only if exactly the expected number of bytes was written. */
    @Synchronized
    fun complete(): Boolean {
        if (closed) return false
        stream.flush()
        stream.fd.sync()
        stream.close()
        // Marked closed only once closed, so a failed flush or sync leaves the stream to discard.
        closed = true
        return bytesWritten == expectedSize
    }
}
