package app.files

import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/** Names, types and places for downloaded files. */
object DownloadFiles {
    private val idPattern = Regex("[A-Za-z0-9_-]{1,64}")
    private val mimePattern = Regex("[a-z0-9][a-z0-9.+-]*/[a-z0-9][a-z0-9.+-]*")

    // The page makes ids like "lx2k9a-1": letters, digits, '-' and '_', at most 64.
    fun isValidId(id: String?): Boolean = id != null && idPattern.matches(id)

    // The given type when it is well formed, else the one the name's extension gives, else a byte stream.
    fun pickMimeType(mimeType: String?, fileName: String?): String {
        val given = mimeType?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT)
        if (given != null && mimePattern.matches(given)) return given
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.ROOT).orEmpty()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    // Path separators and control characters are dropped, the length capped, and an extension
    // for the type added when the name has none.
    fun finalName(fileName: String?, mimeType: String): String {
        var name = fileName.orEmpty().substringAfterLast('/').substringAfterLast('\\')
            .filter { !it.isISOControl() && it !in "<>:\"|?*" }.trim().trimStart('.')
        if (name.isEmpty()) name = "download"
        if (name.length > 120) name = name.take(120)
        if (!name.contains('.')) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { name = "$name.$it" }
        }
        return name
    }

    fun publicSubDirFor(mimeType: String): String = when {
        mimeType.startsWith("image/") -> Environment.DIRECTORY_PICTURES
        mimeType.startsWith("video/") -> Environment.DIRECTORY_MOVIES
        else -> Environment.DIRECTORY_DOWNLOADS
    }

    // "a.png" becomes "a (1).png", "a (2).png", ... while the name is taken.
    fun uniqueTarget(directory: File, fileName: String): File {
        val base = fileName.substringBeforeLast('.')
        val extension = if (fileName.contains('.')) "." + fileName.substringAfterLast('.') else ""
        var target = File(directory, fileName)
        var index = 1
        while (target.exists()) target = File(directory, "$base (${index++})$extension")
        return target
    }
}
