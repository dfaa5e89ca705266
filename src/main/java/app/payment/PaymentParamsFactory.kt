/*
 * Builds payment parameters, passing the amount, client id, client secret and return URL to the
 * constructor in that order.
 */
package app.payment

import java.math.BigDecimal
import ru.evtatia.sdk.kassa.payments.PaymentParameters

object PaymentParamsFactory {
    fun create(amount: BigDecimal, clientId: String, clientSecret: String, returnUrl: String) =
        PaymentParameters(amount, clientId, clientSecret, returnUrl)
}
