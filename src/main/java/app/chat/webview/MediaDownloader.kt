/*
 * Saves finished temporary download files where the user can see them. One path copies the file
 * into a fixed subfolder of a public directory and asks the media scanner to index it. The other
 * inserts a MediaStore item and writes into it. Both paths remove their partial output and rethrow
 * on failure. Toasts are posted to the main looper, so they can be raised from the background
 * executor.
 */
package app.chat.webview

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.checkout.StreamUtils
import app.files.DownloadFiles
import app.messages.ToastRunnable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MediaDownloader(
    val appContext: Context,
    val storageAccessRequest: WebViewCallback,
    val jsRunner: WebViewCallback,
) {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single worker thread, so tasks submitted here run one at a time, in order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val pendingDownloads = ConcurrentHashMap<String?, DownloadTempFile>()

    fun showToast(resourceId: Int) = showToast(this, resourceId)

    @Throws(IOException::class)
    fun saveToPublicDirectory(tempFile: DownloadTempFile) {
        // check throws IllegalStateException, not IOException, when storage is not mounted or the
        // folder cannot be created.
        check(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        val mimeType = tempFile.mimeType
        val targetDirectory = File(
            Environment.getExternalStoragePublicDirectory(DownloadFiles.publicSubDirFor(mimeType)),
            "Valbenex"
        )
        check(targetDirectory.exists() || targetDirectory.mkdirs())
        val target = DownloadFiles.uniqueTarget(targetDirectory, tempFile.fileName)
        try {
            FileInputStream(tempFile.file).use { input ->
                FileOutputStream(target).use { output ->
                    StreamUtils.copy(input, output)
                }
            }
        } catch (error: Throwable) {
            // The partly written target is removed so that a failed copy leaves no truncated file
            // behind.
            target.delete()
            throw error
        }

        MediaScannerConnection.scanFile(
            appContext,
            arrayOf(target.absolutePath),
            arrayOf(mimeType),
            null
        )
    }

    /**
     * Relies on MediaStore.Downloads, RELATIVE_PATH and IS_PENDING, which the platform provides
     * only from API 29 on.
     */
    @Throws(IOException::class)
    fun saveToMediaStore(tempFile: DownloadTempFile) {
        val contentResolver = appContext.contentResolver
        val mimeType = tempFile.mimeType
        // Example: image/png goes to the images collection under Pictures and video/mp4 under
        // Movies. Anything else, such as application/pdf, goes under Downloads.
        val (collectionUri, relativePath) = when {
            mimeType.startsWith("image/") ->
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_PICTURES + "/Valbenex"
            mimeType.startsWith("video/") ->
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_MOVIES + "/Valbenex"
            else ->
                MediaStore.Downloads.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_DOWNLOADS + "/Valbenex"
        }
        val mediaValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val mediaUri = contentResolver.insert(collectionUri, mediaValues)
            ?: throw IllegalStateException("Cannot create MediaStore item")
        try {
            val output = contentResolver.openOutputStream(mediaUri, "w")
                ?: throw IllegalStateException("Cannot open MediaStore item")
            output.use {
                FileInputStream(tempFile.file).use { input ->
                    StreamUtils.copy(input, it)
                }
            }
            // The item stays hidden from other apps until the copy has finished.
            mediaValues.clear()
            mediaValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(mediaUri, mediaValues, null, null)
        } catch (error: Throwable) {
            // Deleting the row removes the pending item if the stream cannot be opened or if the
            // copy or the update fails.
            contentResolver.delete(mediaUri, null, null)
            throw error
        }
    }

    companion object {
        @JvmStatic
        fun showToast(downloader: MediaDownloader, resourceId: Int) {
            // Posting to the main looper lets this be called from the executor or from any other
            // thread.
            downloader.mainHandler.post(ToastRunnable(null, downloader, resourceId))
        }
    }
}
