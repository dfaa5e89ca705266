package ru.evtatia.sdk.kassa.payments.tokenize.ui

import ru.evtatia.sdk.kassa.payments.TokenizationResult

/** What the tokenize screen shows. */
sealed class TokenizeState

/** Tokenizing: the screen waits for the payment API. */
object TokenizeLoadingState : TokenizeState()

/** Tokenized: nothing to show while the screen hands the token back and closes. */
data class TokenizeEmptyState(val result: TokenizationResult) : TokenizeState()

/** Refused: the error, the retry button's text and its action. */
data class TokenizeErrorState(
    val errorTitle: String,
    val errorMessage: String,
    val errorAction: () -> Unit,
) : TokenizeState()

/** The screen's own bookkeeping: the result is handed over once, later effects are dropped. */
class TokenizeUiState {
    var finished: Boolean = false
}

/** Who is told the tokenize result: the token, or that the payer left without one. */
interface TokenizeUiCallbacks {
    fun onTokenized(result: TokenizationResult)

    fun onCanceled()
}
