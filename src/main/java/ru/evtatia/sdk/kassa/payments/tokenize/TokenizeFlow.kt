package ru.evtatia.sdk.kassa.payments.tokenize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.TokenizeContent
import app.ui.compose.UnbindCardScreen
import java.util.Currency
import ru.evtatia.sdk.kassa.payments.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationViewModelFactory
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationScreen
import ru.evtatia.sdk.kassa.payments.di.component.PaymentsComponent
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.model.mapper.MapperUtils
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentUiMappers
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.ApiUnbindCardRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthScreen
import ru.evtatia.sdk.kassa.payments.paymentOptionList.BankCardSelectAction
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListAction
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListInteractor
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListScreen
import ru.evtatia.sdk.kassa.payments.paymentOptionList.createOptionListStore
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.kassa.payments.unbind.impl.unbindCardViewModelFactory
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState
import ru.evtatia.sdk.march.MarchStoreFactory

// Where the payer is in the tokenize screen's flow.
internal const val STEP_OPTIONS = 0
internal const val STEP_AUTH = 1
internal const val STEP_TOKENIZE = 2
internal const val STEP_SBP = 3
internal const val STEP_UNBIND = 4

// The shop's request carries no currency: its sums are in roubles.
private val RUB = Currency.getInstance("RUB")

/**
 * The tokenize screen's flow: the option list for the request's sum; a bank card (new or saved)
 * goes through payment auth, which asks for a code only when the payment API wants one, and is
 * then tokenized. Cancelling the auth goes back to the list. SBP goes to its bank list instead.
 */
@Composable
internal fun TokenizeFlow(
    step: MutableIntState,
    component: PaymentsComponent,
    api: PaymentsApi,
    errorFormatter: ErrorFormatter,
    store: MarchStoreFactory,
    input: TokenizeState,
    uiState: TokenizeUiState,
    callbacks: TokenizeUiCallbacks,
) {
    val amount = Amount(input.parameters.amount, RUB)
    // The SBP option chosen, with its banks; not kept across recreation.
    val sbp = remember { mutableStateOf<SbpPaymentOption?>(null) }
    // The saved card the payer asked to unbind; not kept across recreation either.
    val unbinding = remember { mutableStateOf<LinkedCard?>(null) }
    val options = viewModel(key = "PAYMENT_OPTION_LIST") { createOptionListStore(PaymentParameters(amount), null, OptionListInteractor(api)) }
    when (step.intValue) {
        STEP_OPTIONS -> OptionListScreen(options) { effect ->
            when (effect) {
                is BankCardSelectAction -> step.intValue = STEP_AUTH
                is SbpPaymentOption -> { sbp.value = effect; step.intValue = STEP_SBP }
                is OptionListAction.Unbind -> { unbinding.value = effect.card; step.intValue = STEP_UNBIND }
            }
        }
        // true: the first code is asked for as soon as the screen shows.
        STEP_AUTH -> AuthScreen(
            errorFormatter,
            true,
            amount,
            component.paymentConfigProvider.get() as ViewModelProvider.Factory,
            { step.intValue = STEP_TOKENIZE; store.dispatch(Tokenize(input)) },
            { step.intValue = STEP_OPTIONS },
        )
        STEP_SBP -> SbpStep(sbp.value, api, errorFormatter, step, callbacks)
        STEP_UNBIND -> UnbindStep(unbinding.value, api, component) {
            // Back on the list, loaded again as the API now has it.
            step.intValue = STEP_OPTIONS
            options.dispatch(OptionListAction.Load)
        }
        // Through the facade, so MultiSlotLambda kind 3 restarts it. Its restart casts both
        // callbacks as given: the same ones twice tell the host once (handleTokenizeEffect).
        else -> MapperUtils.TokenizeContent(errorFormatter, store, input, uiState, callbacks, callbacks, currentComposer, 0)
    }
}

/**
 * SBP: the payer picks the bank whose app pays. A bank that confirms ends the screen, one that
 * did not goes back to the list; closing leaves without paying.
 */
@Composable
private fun SbpStep(option: SbpPaymentOption?, api: PaymentsApi, errorFormatter: ErrorFormatter, step: MutableIntState, callbacks: TokenizeUiCallbacks) {
    // Recreated with the banks lost: the payer picks SBP again.
    if (option == null) return LaunchedEffect(Unit) { step.intValue = STEP_OPTIONS }
    // A store of its own per visit: the auth screen's store has the default key, and an answered
    // confirmation must not end the next visit at once.
    val owner = remember { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        SbpConfirmationScreen(
            SbpConfirmationViewModelFactory(api),
            option.banks,
            // The bank's app pays, so no token is made: the shop gets the payment id the
            // confirmation gives in the token extra, with method SBP.
            { _, paymentId -> callbacks.onTokenized(TokenizationResult(paymentId, PaymentMethodType.SBP)) },
            { step.intValue = STEP_OPTIONS },
            { callbacks.onCanceled() },
            errorFormatter,
        )
    }
}

/** The saved card's unbind screen, on a store of its own per card; back returns to the list. */
@Composable
private fun UnbindStep(card: LinkedCard?, api: PaymentsApi, component: PaymentsComponent, onBack: () -> Unit) {
    if (card == null) return LaunchedEffect(Unit) { onBack() }
    @Suppress("UNCHECKED_CAST")
    val monitor = component.monitorProvider.get() as (Any?) -> Unit
    val reporter = MetricsReporter { monitor(it) }
    val owner = remember(card) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        // Through the facade, so MultiSlotLambda kind 4 restarts it.
        PaymentUiMappers.UnbindCardScreen(
            reporter,
            card,
            LinkedCardModel(card.bindingId),
            unbindCardViewModelFactory(UnbindCardInteractor(ApiUnbindCardRepository(api)), reporter),
            // The refusal is shown on the screen; the monitor logs it.
            { monitor(it) },
            UnbindUiState(onBack),
            currentComposer,
            0,
        )
    }
}
