package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.runtime.MutableState

/** The e-mail screen's helpers under the file class name the payment SDK calls them by. */
internal object EmailConfirmScreenKt {
    /** The input's local text takes the typed text. */
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun `InputView$lambda$3`(input: MutableState<*>, text: String) {
        (input as MutableState<String>).value = text
    }
}
