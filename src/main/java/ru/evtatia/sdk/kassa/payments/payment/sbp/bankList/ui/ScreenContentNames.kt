package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer

/**
 * The bank list screen's content for the r_2 state under its file class name (ScreenContentLambda
 * kind 9); onComplete takes the entered text once it is complete (AnimatedTransitionLambda kind 6).
 * Nothing in the tree constructs that kind or says what r_2's two fields hold, so there
 * is nothing to draw from them yet: it only compiles.
 */
object i {
    @Suppress("UNUSED_PARAMETER")
    fun e(state: r_2, onComplete: (String) -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) = Unit
}
