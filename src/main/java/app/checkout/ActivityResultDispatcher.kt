/*
 * Delivers an activity result to the pending callback that kind selects on MainActivity. Kind 0
 * handles file-chooser results, kind 1 handles a multi-permission request, and any other kind
 * handles a single permission. Each branch clears the stored callback before invoking it, so one
 * result reaches a callback at most once.
 */
package app.checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import valbenex.ru.MainActivity

class ActivityResultDispatcher(val activity: MainActivity, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val callback = activity.fileCallback
                activity.fileCallback = null
                callback?.onReceiveValue(
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        // A multiple selection arrives in clipData. An empty or missing clip falls
                        // back to the single data Uri, and a result that is not OK passes null.
                        activityResult.data?.clipData?.takeIf { it.itemCount > 0 }?.let { clip ->
                            Array(clip.itemCount) { clip.getItemAt(it).uri }
                        } ?: activityResult.data?.data?.let { arrayOf(it) }
                    } else {
                        null
                    },
                )
            }
            1 -> {
                val grants = result as Map<*, Boolean>
                val callback = activity.pendingCaptureCallback
                activity.pendingCaptureCallback = null
                // all on an empty grant map is true, so a request with no entries reports success.
                callback?.invoke(grants.values.all { it })
            }
            else -> {
                val granted = result as Boolean
                activity.pickerOpen = false
                // The list is copied before clearing, so waiters added while the callbacks run
                // stay queued for the next result and are not touched mid-iteration.
                val waiters = activity.pendingPermissionCallbacks.toList()
                activity.pendingPermissionCallbacks.clear()
                waiters.forEach { it.invoke(granted) }
            }
        }
    }
}
