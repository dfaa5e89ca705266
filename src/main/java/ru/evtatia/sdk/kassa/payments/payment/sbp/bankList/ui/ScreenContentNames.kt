package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer

// The callback the bank list's code entry calls with the entered text once it is complete
// (AnimatedTransitionLambda kind 6 invokes it with the String).
typealias g_2 = (String) -> Unit

// The bank list screen's other callback, taking nothing.
typealias e_2 = () -> Unit

/**
 * The bank list screen's content for the r_2 state under its file class name (ScreenContentLambda
 * kind 9). Nothing in the tree constructs that kind or says what r_2's two fields hold, so there
 * is nothing to draw from them yet: it only compiles.
 */
object i {
    @Suppress("UNUSED_PARAMETER")
    fun e(state: r_2, onComplete: g_2, onClose: e_2, composer: Composer, changed: Int) = Unit
}
