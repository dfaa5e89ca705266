package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

/** Run when SBP did not confirm the payment (SbpStateCollector runs it). */
fun interface FallbackCallback {
    operator fun invoke()
}
