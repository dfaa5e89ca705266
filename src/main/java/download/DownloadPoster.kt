package download

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.chat.webview.MediaDownloader
import app.functions.UnaryFunction
import java.net.URL
import valbenex.ru.MainActivity

/**
 * Kind 4 loads an avatar (second, an https URL) into an image view (third) of an activity
 * (first), off the main thread. Kind 5 asks MainActivity (third) for the permissions (first) and answers the callback (second).
 * Kind 6 runs a download task (second) once storage may be written, below API 29; when that is
 * refused the download is dropped (third) and the failure shown.
 */
class DownloadPoster(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            4 -> runCatching {
                val bitmap = URL(second as String).openStream().use(BitmapFactory::decodeStream) ?: return
                (first as Activity).runOnUiThread { (third as ImageView).setImageBitmap(bitmap) }
            }
            5 -> {
                val onResult = second as (Boolean) -> Unit
                val request = (third as MainActivity).chatController.permissionRequester
                if (request == null) onResult(false) else request(first as Array<String>, onResult)
            }
            else -> {
                val downloads = first as MediaDownloader
                downloads.storageAccessRequest.invoke(object : UnaryFunction<Any?, Any?> {
                    override fun invoke(granted: Any?): Any? {
                        if (granted == true) {
                            (second as () -> Any?).invoke()
                        } else {
                            (third as () -> Any?).invoke()
                            downloads.showToast(2132017506)
                        }
                        return Unit
                    }
                })
            }
        }
    }
}
