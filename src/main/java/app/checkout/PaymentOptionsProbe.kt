/*
 * Asks the payments service whether payment options exist for an amount in rubles and reports
 * availability as a boolean.
 */
package app.checkout

import android.util.Base64
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

class PaymentOptionsProbe(
    val amount: BigDecimal,
) {
    // True when the payment options request answers with a 2xx status.
    fun check(): Boolean {
        // toPlainString keeps an amount such as 1E+3 out of scientific notation in the query.
        val conn = URL("$paymentsBaseUrl/api/frontend/v3/payment_options?amount=${amount.toPlainString()}&currency=RUB&save_payment_method=false").openConnection() as HttpURLConnection
        var available = false
        try {
            val credentials = Base64.encodeToString("".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            conn.requestMethod = "GET"; conn.connectTimeout = 4000; conn.readTimeout = 6000
            // Redirects are not followed, so a 3xx answer counts as unavailable.
            conn.instanceFollowRedirects = false
            conn.setRequestProperty("Merchant-Client-Authorization", "Basic $credentials")
            conn.setRequestProperty("User-Agent", "ExampleApp/2.5.8 YooKassaPayments/6.10.0 Android")
            // Connection or timeout failures (4 s connect, 6 s read) throw, are swallowed below
            // and leave the result false.
            available = conn.responseCode in 200..299
        } catch (e: Exception) {
        } finally {
            conn.disconnect()
        }
        return available
    }
}
