package ru.evtatia.sdk.kassa.payments.model

/** A way to pay offered for the sum; id is its place in the offered list. */
sealed class PaymentOptionItem {
    abstract val id: Int
}

/** Paying with a card the payer types in. */
data class BankCardPaymentOption(override val id: Int) : PaymentOptionItem()

/** A card saved at the payment API earlier; bindingId is what unbinds it. */
data class LinkedCard(override val id: Int, val bindingId: String) : PaymentOptionItem()
