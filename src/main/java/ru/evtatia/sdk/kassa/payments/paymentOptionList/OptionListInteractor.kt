package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.LinkedCard

/** Asks the payment API which ways to pay it offers for a sum. */
class OptionListInteractor(private val api: PaymentsApi) {
    /** All options for the sum, or only the saved card the host fixed by its binding id. */
    suspend fun fetchAmount(amount: Amount, paymentMethodId: String?): OptionListAction =
        api.paymentOptions(amount).fold(
            onSuccess = { options ->
                OptionListAction.Loaded(
                    if (paymentMethodId == null) options
                    else options.filter { it is LinkedCard && it.bindingId == paymentMethodId }
                )
            },
            onFailure = { OptionListAction.LoadFailed(it.message ?: "Не удалось загрузить способы оплаты") }
        )

    suspend fun loadPaymentOptions(amount: Amount, paymentMethodId: String?): OptionListAction =
        fetchAmount(amount, paymentMethodId)
}
