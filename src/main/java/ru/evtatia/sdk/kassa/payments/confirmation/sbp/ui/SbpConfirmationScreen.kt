package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.lambdas.AnimatedTransitionLambda
import callback.SuccessCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirm
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpWaiting
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpFailed
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.PaymentModelKt
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.mapper.TokenizeScreen
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.march.MarchStoreFactory

// The collectors run at once (they never suspend) and cast invoke's continuation to their own
// type: this one only carries the context.
private val runAtOnce = object : continuation.Continuation {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
    }
}

/**
 * SBP: the payer picks the bank whose app pays, the store asks the payment API whether it did.
 * Its states go to SbpStateCollector (onSuccess, onFallback), its notices to NoticeActionCollector;
 * a refused check (SbpFailed) is mapped by AnimatedTransitionLambda kind 5 to its text and a retry.
 */
@Composable
internal fun SbpConfirmationScreen(
    factory: ViewModelProvider.Factory,
    banks: BankListState,
    onSuccess: SuccessCallback,
    onFallback: FallbackCallback,
    onClose: AuthType,
    errorFormatter: ErrorFormatter = ErrorFormatter(LocalContext.current),
) {
    val store = viewModel<MarchStoreFactory>(factory = factory)
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val notices = remember { NoticeService(snackbar, scope) }
    val state by collectState(store.states, null) { it }
    // The bank last picked: a refused check retries it.
    var picked by remember { mutableStateOf("") }
    val context = LocalContext.current
    LaunchedEffect(store) {
        snapshotFlow { state }.filterNotNull().collect { SbpStateCollector(onSuccess, onFallback, null).invoke(it, runAtOnce) }
    }
    observeEffects(store.effects) { if (it is NoticeRequest) NoticeActionCollector(notices, null).invoke(it, runAtOnce) }
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Column(Modifier.padding(padding)) {
            PaymentModelKt.SbpBankListContent(store, errorFormatter, { picked = it; store.dispatch(SbpConfirm(it)) }, onClose, banks, banks, currentComposer, 0)
            // Kind 5 takes only the waiting and refused states. Waiting is the list itself, so
            // only the refusal's text and retry are drawn.
            val shown = if (state === SbpWaiting || state is SbpFailed) AnimatedTransitionLambda(errorFormatter, context, store, picked, 5).invoke(state) else null
            if (shown is TokenizeErrorState) TokenizeScreen(shown)
        }
    }
}
