package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/** What the SBP confirmation shows: waiting for a bank, or how the payment ended. */
sealed class SbpState

/** No bank is checked yet. */
object SbpWaiting : SbpState()

/** The bank's app confirmed the payment. */
data class SbpSuccess(@JvmField val bankId: String, @JvmField val paymentId: String) : SbpState()

/** The bank did not confirm the payment: the caller offers another way to pay. */
object SbpFallback : SbpState()

/** Check with the payment API whether the payment went through this bank. */
data class SbpConfirm(val bankId: String)
