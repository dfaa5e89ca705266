package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.compose.MultiSlotLambda
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState
import ru.evtatia.sdk.kassa.payments.paymentAuth.SbpBankListLambda

// PaymentModel.kt has no top-level members, so its file class name is free for the object
// MultiSlotLambda kind 2 calls.
object PaymentModelKt {

    // The bank list shows no code session.
    private val noSession = PaymentResultParams(0, 0, null, null)

    /**
     * The SBP bank list on the store's ViewModel, with the composer handed over by hand. The list
     * loads until the store has a state; the store's failures show as text from errorFormatter.
     * The caller hands the banks twice; the second is drawn. It restarts through MultiSlotLambda
     * kind 2, which calls it again with the same arguments.
     */
    fun SbpBankListContent(
        viewModel: MarchStoreFactory,
        errorFormatter: ErrorFormatter,
        onBankItemClick: OnBankItemClick,
        onClose: AuthType,
        state: BankListState,
        banks: BankListState,
        composer: Composer,
        changed: Int,
    ) {
        P.startRestartGroup(composer, -1385729113)
        val current = P.compose(composer) { collectState(viewModel.states, null) { it } }
        val error = P.compose(composer) { remember { mutableStateOf("") } }
        P.compose(composer) {
            observeEffects(viewModel.failures) { if (it is Throwable) error.value = errorFormatter.format(it).toString() }
        }
        // Read here, in this function's own group: a new state or failure restarts it through
        // MultiSlotLambda kind 2.
        val loading = current.value == null
        val text = error.value
        P.compose(composer) {
            SbpBankListLambda(noSession, text, banks, onClose, "Выберите банк для оплаты", loading, onBankItemClick, false)
        }
        val restart = MultiSlotLambda(viewModel, errorFormatter, onBankItemClick, onClose, state, banks, changed, 2)
        composer.endRestartGroup()?.updateScope { c, flags -> restart(c, flags) }
    }
}
