/*
 * Returns the interactor's fetchAmount result for the configured payment amount, passing null as
 * the second argument.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

suspend fun OptionListViewModel.fetchAmount() = interactor.fetchAmount(
    paymentParameters.amount,
    null
)
