package ru.evtatia.sdk.kassa.payments.tokenize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.PaymentParameters
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import client.ApiClient
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.di.createPaymentsComponent
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * The SDK's tokenize screen, opened by Checkout.createTokenizeIntent: the payer picks how to pay
 * (TokenizeFlow), then it tokenizes the payment through the payment API and returns the token
 * (RESULT_OK), or RESULT_CANCELED when the payer leaves without one.
 */
class TokenizeActivity : ComponentActivity(), TokenizeUiCallbacks {

    // Where the payer is in the flow; kept across recreation.
    private val step = mutableIntStateOf(STEP_OPTIONS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val parameters = intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as? PaymentParameters
            ?: return onCanceled()
        val input = TokenizeState(parameters)
        // The payment graph hands the screen its client of the payment API.
        val component = createPaymentsComponent(this, TestParameters(), packageName)
        val api = (component.apiClientProvider.get() as ApiClient).api
        // The store outlives recreation; tokenizing starts once the payer has chosen (TokenizeFlow).
        // Its own key: the payment auth screen takes the store of the default key.
        val store = ViewModelProvider(this, TokenizeViewModelFactory(api))["Tokenize", MarchStoreFactory::class.java]
        step.intValue = savedInstanceState?.getInt(STEP) ?: STEP_OPTIONS
        // Only the tokenize store hands back a cancel; before it, leaving cancels at once.
        onBackPressedDispatcher.addCallback(this) { if (step.intValue == STEP_TOKENIZE) store.dispatch(TokenizeCancel) else onCanceled() }
        val errorFormatter = ErrorFormatter(this)
        val uiState = TokenizeUiState()
        setContent { TokenizeFlow(step, component, api, errorFormatter, store, input, uiState, this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STEP, step.intValue)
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

    private companion object {
        const val STEP = "step"
    }
}
