/*
 * Acts as a one-argument callback chosen by kind. Kind 0 forwards a string payment result to the
 * chat controller, and any other kind posts an EvalTask to the UI thread.
 */
package app.checkout

import app.scripts.EvalTask
import valbenex.ru.MainActivity

class MainActivityCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { activity.chatController.postPaymentResult(value as String) }
            else -> activity.runOnUiThread(EvalTask(11, activity, value as (Boolean) -> Unit))
        }
    }
}
