package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionListState

/** Keeps the payment option list's state for the screens that share it. */
class PaymentOptionListHolder {
    @JvmField
    var options: PaymentOptionListState? = null
}
