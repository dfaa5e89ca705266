package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

// The screens' composables under the facade name the merged lambdas call them by.
@Suppress("ClassName")
object v_2 {
    /**
     * observeEffects(effects, handler) (ComposeLambda kind 19); the handler comes as a compiled
     * suspend lambda of (effect, continuation).
     */
    @Suppress("UNUSED_PARAMETER")
    fun j(effects: ReceiveChannel<Any?>, handler: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        P.compose(composer) {
            observeEffects(effects) { effect -> suspendCoroutineUninterceptedOrReturn<Any?> { handler(effect, it) } }
        }
}
