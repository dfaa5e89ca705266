package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import app.compose.lambdas.ComposeLambda
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

// The screens' composables that the merged lambdas call.
object ScreenParts {
    /**
     * observeEffects(effects, handler); the handler comes as a compiled suspend lambda of (effect,
     * continuation). It restarts through ComposeLambda kind 19, which calls it again with both.
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("UNCHECKED_CAST")
    fun ObserveEffects(effects: ReceiveChannel<Any?>, handler: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        P.startRestartGroup(composer, 1311460573)
        P.compose(composer) {
            observeEffects(effects) { effect -> suspendCoroutineUninterceptedOrReturn<Any?> { handler(effect, it) } }
        }
        composer.endRestartGroup()?.updateScope(ComposeLambda(19, effects, handler) as (Composer, Int) -> Unit)
    }
}
