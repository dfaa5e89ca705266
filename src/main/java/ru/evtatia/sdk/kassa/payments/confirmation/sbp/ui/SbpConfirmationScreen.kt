package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import callback.SuccessCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirm
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.SbpBankListLambda
import ru.evtatia.sdk.march.MarchStoreFactory

// The bank list shows no code session.
private val noSession = PaymentResultParams(0, 0, null, null)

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
 * Its states go to SbpStateCollector (onSuccess, onFallback), its notices to NoticeActionCollector.
 */
@Composable
internal fun SbpConfirmationScreen(
    factory: ViewModelKeyedFactory,
    banks: BankListState,
    onSuccess: SuccessCallback,
    onFallback: FallbackCallback,
    onClose: AuthType,
) {
    val store = viewModel<MarchStoreFactory>(factory = factory)
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val notices = remember { NoticeService(snackbar, scope) }
    val state by collectState(store.states, null) { it }
    LaunchedEffect(store) {
        snapshotFlow { state }.filterNotNull().collect { SbpStateCollector(onSuccess, onFallback, null).invoke(it, runAtOnce) }
    }
    observeEffects(store.effects) { if (it is NoticeRequest) NoticeActionCollector(notices, null).invoke(it, runAtOnce) }
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Box(Modifier.padding(padding)) {
            SbpBankListLambda(noSession, "", banks, onClose, "Выберите банк для оплаты", state == null, { store.dispatch(SbpConfirm(it)) }, false)
        }
    }
}
