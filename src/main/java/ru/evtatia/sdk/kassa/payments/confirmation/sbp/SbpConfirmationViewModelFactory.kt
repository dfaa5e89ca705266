package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.mapper.ModelMappers
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * The SBP confirmation store: states are SbpState (SbpStateCollector takes them, a refused check
 * is SbpFailed), effects are notices (NoticeActionCollector shows them).
 */
internal class SbpConfirmationViewModelFactory(private val api: PaymentsApi) : ViewModelProvider.Factory {

    // The API's answer for a bank, as the next action.
    private class Checked(val bankId: String, val answer: Result<String?>)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModelMappers.createStore(
        "SbpConfirmation",
        {
            val scope = MarchScope(SbpWaiting)
            scope.addStep { showState(scope.state) }
            Outcome(scope.sources, scope.state)
        }
    ) {
        { state: Any?, action: Any? ->
            val scope = MarchScope(state)
            when (action) {
                is SbpConfirm -> scope.addStep { Checked(action.bankId, api.sbpPaymentStatus(action.bankId)) }
                is Checked -> action.answer.fold(
                    { paymentId -> scope.state = if (paymentId != null) SbpSuccess(action.bankId, paymentId) else SbpFallback },
                    {
                        // The screen shows the refusal with a retry of this bank (SbpFailed), the
                        // notice says what failed.
                        scope.state = SbpFailed(it)
                        scope.addStep { showEffect(NoticeRequest("Не удалось проверить оплату: ${it.message}")); awaitForever() }
                    },
                )
            }
            scope.addStep { showState(scope.state) }
            Outcome(scope.sources, scope.state)
        }
    } as T
}
