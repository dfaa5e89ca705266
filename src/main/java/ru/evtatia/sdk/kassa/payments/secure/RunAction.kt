package ru.evtatia.sdk.kassa.payments.secure

/**
 * A screen button's action as the tokenize error state takes it (AnimatedTransitionLambda kind 7
 * constructs kind 1): it runs [action], the retry.
 */
@Suppress("UNUSED_PARAMETER")
class RunAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
