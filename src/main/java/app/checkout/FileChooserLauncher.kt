/*
 * Acts as a two-argument callback chosen by kind. Kind 0 opens a file chooser for a web view
 * request and returns whether it launched. Any other kind posts a DownloadPoster with the
 * permissions and callback to the UI thread and returns Unit.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import download.DownloadPoster
import valbenex.ru.MainActivity

class FileChooserLauncher(val activity: MainActivity, val kind: Int) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val callback = first as ValueCallback<Array<Uri>>
                val params = second as WebChromeClient.FileChooserParams
                // A chooser request that is still waiting is answered with null first, so a
                // superseded request is settled rather than left open.
                activity.fileCallback?.onReceiveValue(null)
                activity.fileCallback = null
                // If the intent built from params fails to launch, a generic GET_CONTENT picker
                // for any type is tried. The callback is kept only if one of the two launched.
                val launched = runCatching { activity.fileChooserLauncher.launch(MainActivity.createFileChooserIntent(params)) }.isSuccess ||
                    runCatching {
                        activity.fileChooserLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
                    }.isSuccess
                if (launched) activity.fileCallback = callback
                launched
            }
            else -> {
                val perms = first as Array<String>
                val cb = second as (Boolean) -> Unit
                activity.runOnUiThread(DownloadPoster(perms, cb, activity, 5))
                Unit
            }
        }
    }
}
