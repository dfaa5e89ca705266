package ru.evtatia.sdk.kassa.payments.tokenize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.PaymentParameters
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import client.ApiClient
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.di.createPaymentsComponent
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.mapper.MapperUtils
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * The SDK's tokenize screen, opened by Checkout.createTokenizeIntent: it tokenizes the payment
 * through the payment API and returns the token (RESULT_OK), or RESULT_CANCELED when the payer
 * leaves without one.
 */
class TokenizeActivity : ComponentActivity(), TokenizeUiCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val parameters = intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as? PaymentParameters
            ?: return onCanceled()
        val input = TokenizeState(parameters)
        // The payment graph hands the screen its client of the payment API.
        val api = (createPaymentsComponent(this, TestParameters(), packageName).apiClientProvider.get() as ApiClient).api
        // The store outlives recreation, so only the first creation starts tokenizing.
        val store = ViewModelProvider(this, TokenizeViewModelFactory(api))[MarchStoreFactory::class.java]
        if (savedInstanceState == null) store.dispatch(Tokenize(input))
        onBackPressedDispatcher.addCallback(this) { store.dispatch(TokenizeCancel) }
        val errorFormatter = ErrorFormatter(this)
        val uiState = TokenizeUiState()
        setContent { MapperUtils.TokenizeContent(errorFormatter, store, input, uiState, this, null) }
    }

    override fun onTokenized(result: TokenizationResult) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(Checkout.EXTRA_PAYMENT_TOKEN, result.paymentToken)
                .putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, result.paymentMethodType.name),
        )
        finish()
    }

    override fun onCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
