package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.SbpBankListDependencies
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.SbpBankListEvent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.SbpBankListViewModel
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.SbpBankListState
import ru.evtatia.sdk.kassa.payments.paymentAuth.SbpBankListLambda

// PaymentModel.kt has no top-level members, so its file class name is free for the object
// MultiSlotLambda kind 2 calls.
object PaymentModelKt {

    // The bank list shows no code session.
    private val noSession = PaymentResultParams(0, 0, null, null)

    /**
     * The SBP bank list on the store's ViewModel, with the composer handed over by hand. The list
     * loads until the store has a state; the store's failures show as text from errorFormatter.
     * The caller hands the banks twice; the second is drawn.
     */
    @Suppress("UNUSED_PARAMETER")
    fun SbpBankListContent(
        viewModel: SbpBankListViewModel,
        errorFormatter: ErrorFormatter,
        onBankItemClick: SbpBankListEvent,
        onClose: SbpBankListDependencies,
        state: SbpBankListState,
        banks: SbpBankListState,
        composer: Composer,
        changed: Int,
    ) = P.compose(composer) {
        val current by collectState(viewModel.states, null) { it }
        var error by remember { mutableStateOf("") }
        observeEffects(viewModel.failures) { if (it is Throwable) error = errorFormatter.format(it).toString() }
        SbpBankListLambda(noSession, error, banks, onClose, "Выберите банк для оплаты", current == null, onBankItemClick, false)
    }
}
