package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.math.BigDecimal

/** The payment SDK's entry: the intent that opens its tokenize screen, and the result it returns. */
object Checkout {
    const val ACTION_TOKENIZE = "ru.evtatia.sdk.kassa.payments.TOKENIZE"
    const val EXTRA_PAYMENT_PARAMETERS = "payment_parameters"
    const val EXTRA_PAYMENT_TOKEN = "payment_token"
    const val EXTRA_PAYMENT_METHOD_TYPE = "payment_method_type"

    // The tokenize screen is looked up by its action inside the app's own package.
    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters): Intent =
        Intent(ACTION_TOKENIZE).setPackage(context.packageName).putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters)

    // Throws when the result carries no token or an unknown method.
    fun createTokenizationResult(data: Intent): TokenizationResult = TokenizationResult(
        checkNotNull(data.getStringExtra(EXTRA_PAYMENT_TOKEN)),
        PaymentMethodType.valueOf(checkNotNull(data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE))),
    )
}

data class PaymentParameters(
    val amount: BigDecimal,
    val shopId: String,
    val clientApplicationKey: String,
    val returnUrl: String,
) : Serializable

data class TokenizationResult(val paymentToken: String, val paymentMethodType: PaymentMethodType)

enum class PaymentMethodType { BANK_CARD, SBP }
