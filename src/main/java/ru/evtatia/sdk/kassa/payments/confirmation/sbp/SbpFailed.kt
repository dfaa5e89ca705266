package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/** The check with the bank failed with [a]; the screen shows it with a retry. */
data class SbpFailed(val a: Throwable) : SbpState()
