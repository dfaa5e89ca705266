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
        val m = flow
        // The probe result is cached on the flow after the first run.
        val available = m.optionsAvailable ?: withContext(Dispatchers.IO) { PaymentOptionsProbe(amount).check() }.also { m.optionsAvailable = it }
        if (m.pendingOrder?.optString("order_id") != orderId) return // only the still pending order is handled
        if (!available) { m.finishWithStatus("redirect_required"); return }
        runCatching {
            m.tokenizeLauncher.launch(Checkout.createTokenizeIntent(m.activity, PaymentParamsFactory.create(amount, clientId!!, clientSecret!!, returnUrl)))
        }.onFailure {
            m.finishWithStatus("redirect_required")
        }
    }
}
