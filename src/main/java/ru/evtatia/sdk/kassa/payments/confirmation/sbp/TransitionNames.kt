package ru.evtatia.sdk.kassa.payments.confirmation.sbp

// The SBP confirmation's states under the names its screen mapping uses (AnimatedTransitionLambda
// kind 5): j is the wait for a bank's answer.
typealias l_2 = SbpState
typealias j = SbpWaiting

/** The check with the bank failed with [a]; the screen shows it with a retry. */
data class k_2(val a: Throwable) : SbpState()
