/*
 * Runs one checkout attempt: it probes payment options off the main thread, then either opens the
 * tokenization screen for the order or reports "redirect_required".
 */
package app.checkout

import app.payment.PaymentParamsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.Checkout
import java.math.BigDecimal

class TokenizeCoroutine(
    val flow: CheckoutFlow,
    val orderId: String,
    val amount: BigDecimal,
    val clientId: String?,
    val clientSecret: String?,
    val returnUrl: String,
) {
    suspend fun run() {
        // The probe result is cached on the flow after the first run.
        val available = flow.optionsAvailable ?: withContext(Dispatchers.IO) { PaymentOptionsProbe(amount).check() }.also { flow.optionsAvailable = it }
        // The probe suspends, so a newer launch may have replaced the pending order in the
        // meantime, and this stale attempt then exits without reporting.
        if (flow.pendingOrder?.optString("order_id") != orderId) return // only the still pending order is handled
        if (!available) { flow.finishWithStatus("redirect_required"); return }
        runCatching {
            // A null client id or secret throws inside runCatching, so it reports
            // redirect_required just like a failed launch.
            flow.tokenizeLauncher.launch(Checkout.createTokenizeIntent(flow.activity, PaymentParamsFactory.create(amount, clientId!!, clientSecret!!, returnUrl)))
        }.onFailure {
            flow.finishWithStatus("redirect_required")
        }
    }
}
