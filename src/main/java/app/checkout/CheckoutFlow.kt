package app.checkout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import valbenex.ru.MainActivity

class CheckoutFlow(val activity: MainActivity, val listener: (String) -> Unit) {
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

    // A request from the page: {"order_id", "amount", "return_url"}. One that can't be read is
    // answered with "error" at once.
    fun launch(request: String) {
        val order = runCatching { JSONObject(request) }.getOrNull()
        val amount = order?.optString("amount")?.toBigDecimalOrNull()
        val orderId = order?.optString("order_id").orEmpty()
        if (order == null || amount == null || orderId.isEmpty()) {
            listener(JSONObject().put("status", "error").put("order_id", orderId).toString())
            return
        }
        pendingOrder = order
        activity.lifecycleScope.launch {
            TokenizeCoroutine(this@CheckoutFlow, orderId, amount, "YOOKASSA_SHOP_ID_PLACEHOLDER", "YOOKASSA_SECRET_KEY_PLACEHOLDER",
                order.optString("return_url")).run()
        }
    }
}
