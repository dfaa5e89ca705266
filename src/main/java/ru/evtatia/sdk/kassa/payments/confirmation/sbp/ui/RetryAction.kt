package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirm
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.Tokenize
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * A retry button's action (AnimatedTransitionLambda): kind 0 asks the SBP store to check the bank
 * [arg] again, kind 8 asks the tokenize store to tokenize the payment [arg] again.
 */
class RetryAction(private val kind: Int, private val store: MarchStoreFactory, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> store.dispatch(SbpConfirm(arg as String))
            8 -> store.dispatch(Tokenize(arg as TokenizeState))
        }
    }
}
