/*
 * Turns a chosen bank card option into a BankCardSelectAction holding that option's id, with null
 * first, and passes it to the view model's input.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption

suspend fun OptionListViewModel.selectBankCard(option: BankCardPaymentOption) {
    input(
        BankCardSelectAction(
            null,
            option.id
        )
    )
}
