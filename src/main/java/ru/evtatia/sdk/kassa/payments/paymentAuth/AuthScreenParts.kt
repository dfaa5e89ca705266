package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lambdas.ComposeLambda

// The payment-auth composables that the merged lambdas call.
object AuthScreenParts {
    /**
     * The screen's action button with its text, the full width; it restarts through ComposeLambda
     * kind 17, which calls it again with the same text and click. Kind 17 keeps the click as a
     * Lambda: the caller hands a class lambda (@JvmSerializableLambda).
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(text: String, onClick: () -> Any?, composer: Composer, changed: Int) {
        P.startRestartGroup(composer, -1404741186)
        P.compose(composer) { AuthInput(Modifier.fillMaxWidth(), true, text, false) { onClick() } }
        composer.endRestartGroup()?.updateScope(ComposeLambda(text, onClick, 0) as (Composer, Int) -> Unit)
    }
}
