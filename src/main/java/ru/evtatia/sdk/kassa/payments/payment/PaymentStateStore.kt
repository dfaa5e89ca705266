package ru.evtatia.sdk.kassa.payments.payment

/** Keeps the payment's current state for the screens that share it. */
class PaymentStateStore {
    @JvmField
    var state: Any? = null
}
