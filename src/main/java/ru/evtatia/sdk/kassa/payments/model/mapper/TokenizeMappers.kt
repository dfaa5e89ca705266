package ru.evtatia.sdk.kassa.payments.model.mapper

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import app.compose.lambdas.AnimatedTransitionLambda
import app.ui.lambdas.a
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Currency
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.FeeAmount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.ScreenParts
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeClosed
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeDone
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.march.MarchStoreFactory
import valbenex.ru.R

/** A fee sum from the API as a model amount. */
fun map(amount: FeeAmount): Amount = Amount(amount.value, Currency.getInstance(amount.currency))

/**
 * The tokenize store's state as the screen shows it: AnimatedTransitionLambda's kind 7 (loading,
 * tokenized, or the error with a retry of the screen's own input).
 */
fun mapTokenizeScreenState(
    tokenizeState: Any?,
    errorFormatter: ErrorFormatter,
    context: Context,
    viewModel: MarchStoreFactory,
    state: TokenizeState?,
): ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState =
    AnimatedTransitionLambda(errorFormatter, context, viewModel, state, 7).invoke(tokenizeState)
        as ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState

/** Hands the store's effect to whoever is told the result; only the first result counts. */
fun handleTokenizeEffect(
    effect: Any?,
    uiState: TokenizeUiState?,
    callbacks: TokenizeUiCallbacks?,
    paymentCallbacks: TokenizeUiCallbacks?,
) {
    if (uiState?.finished == true) return
    val told = listOfNotNull(callbacks, paymentCallbacks.takeIf { it !== callbacks })
    when (effect) {
        is TokenizeDone -> {
            uiState?.finished = true
            told.forEach { it.onTokenized(effect.result) }
        }
        TokenizeClosed -> {
            uiState?.finished = true
            told.forEach { it.onCanceled() }
        }
    }
}

/** The tokenize screen: a wait text, nothing once tokenized, or the error with a retry (back leaves). */
@Composable
fun TokenizeScreen(state: Any?) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            // A static text: an endless spinner would keep the screen from ever settling.
            is TokenizeLoadingState -> Text(stringResource(R.string.ym_tokenize_loading))
            is TokenizeErrorState -> {
                Text(state.errorTitle)
                // The retry is the payment screens' action button (ScreenContentLambda kind 10).
                ScreenParts.a(state.errorMessage, state.errorAction, Modifier, ButtonDefaults.ContentPadding, currentComposer, 0)
            }
            else -> Unit
        }
    }
}
