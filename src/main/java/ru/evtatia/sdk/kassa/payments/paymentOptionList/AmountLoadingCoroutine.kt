/*
 * Suspending no-argument function that loads payment options through the owner's use case, from
 * the owner's payment amount and payment method id.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

class AmountLoadingCoroutine(
    val owner: OptionListViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val amount: Amount = owner.paymentParameters.amount
        return owner.paymentOptionListUseCase.loadPaymentOptions(amount, owner.paymentMethodId)
    }
}
