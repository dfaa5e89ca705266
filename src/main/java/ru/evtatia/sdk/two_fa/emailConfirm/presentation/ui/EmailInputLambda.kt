/*
 * Bundles a label, hint, error flag and change callback into one callable object; invoking it
 * passes them, in that order, to InputView.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.runtime.Composable

internal class EmailInputLambda(
    private val label: String,
    private val hint: String,
    private val isError: Boolean,
    private val onValueChange: (String) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        InputView(
            label,
            hint,
            isError,
            onValueChange
        )
    }
}
