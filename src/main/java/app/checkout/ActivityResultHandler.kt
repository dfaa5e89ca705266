/*
 * Turns an activity result into a single status report on the owning flow. Handler kind 0 reads
 * the tokenization screen's result: a non-OK code reports "canceled" or "error", missing data or
 * an unreadable payload reports "error", and success sends "tokenized" with the payment token and
 * method name. Any other kind reports "check_status" whatever the result.
 */
package app.checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import org.json.JSONObject
import ru.evtatia.sdk.kassa.payments.Checkout

class ActivityResultHandler(owner: CheckoutFlow, kind: Int) : ActivityResultCallback<ActivityResult> {
    val kind: Int = kind

    val owner: CheckoutFlow = owner

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> owner.let { flow ->
                if (result.resultCode != Activity.RESULT_OK) flow.finishWithStatus(if (result.resultCode == Activity.RESULT_CANCELED) "canceled" else "error")
                else result.data?.let { data ->
                    runCatching { Checkout.createTokenizationResult(data) }.apply {
                        onSuccess { flow.sendResult("tokenized", JSONObject()
                            .put("payment_token", it.paymentToken)
                            .put("payment_method", it.paymentMethodType.name))
                        }
                        // A parse exception from the SDK is contained here, so it never escapes
                        // the callback.
                        onFailure { flow.finishWithStatus("error") }
                    }
                } ?: flow.finishWithStatus("error")
            }

            else -> owner.finishWithStatus("check_status")
        }
    }

}
