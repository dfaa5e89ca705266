package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState

/** A way to pay offered for the sum; id is its place in the offered list. */
sealed class PaymentOptionItem {
    abstract val id: Int
}

/** Paying with a card the payer types in. */
data class BankCardPaymentOption(override val id: Int) : PaymentOptionItem()

/** A card saved at the payment API earlier; bindingId is what unbinds it. */
data class LinkedCard(override val id: Int, val bindingId: String) : PaymentOptionItem()

/** Paying over SBP in a bank's app; banks are those the payment API lists for it. */
data class SbpPaymentOption(override val id: Int, val banks: BankListState) : PaymentOptionItem()
