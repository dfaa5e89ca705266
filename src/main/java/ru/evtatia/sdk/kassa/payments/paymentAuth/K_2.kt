package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The payment-auth composables under the facade name the merged lambdas call them by.
@Suppress("ClassName")
object K_2 {
    /** The screen's action button with its text (ComposeLambda kind 17). */
    @Suppress("UNUSED_PARAMETER")
    fun d(text: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        P.compose(composer) { AuthInput(Modifier, true, text, false) { onClick() } }
}
