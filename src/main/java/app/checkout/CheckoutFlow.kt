package app.checkout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import org.json.JSONObject
import valbenex.ru.MainActivity

class CheckoutFlow(val activity: MainActivity, val listener: MainActivityCallback) {
    val tokenizeLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    val statusLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    // The order awaiting a result; cleared once a result has been reported.
    var pendingOrder: JSONObject? = null
    // Cached result of the payment options probe; null until the probe has run.
    var optionsAvailable: Boolean? = null

    fun sendResult(status: String, extra: JSONObject) {
        val order = pendingOrder ?: return
        pendingOrder = null
        listener(extra.put("status", status).put("order_id", order.optString("order_id")).toString())
    }

    fun finishWithStatus(status: String) { sendResult(status, JSONObject()) }
}
