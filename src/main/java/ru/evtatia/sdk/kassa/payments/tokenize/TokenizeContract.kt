package ru.evtatia.sdk.kassa.payments.tokenize

import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState

/** The tokenize store's states: waiting to start, tokenized, or refused with the error. */
sealed class TokenizeStoreState

object TokenizeStart : TokenizeStoreState()

data class Tokenized(val a: TokenizationResult) : TokenizeStoreState()

data class TokenizeFailed(val a: TokenizeState, val b: Throwable) : TokenizeStoreState()

/** Actions: the screen asks to tokenize (again) or leaves; the API's answer comes back as one. */
data class Tokenize(val input: TokenizeState)

data class TokenizeSucceeded(val result: TokenizationResult)

data class TokenizeRefused(val input: TokenizeState, val error: Throwable)

object TokenizeCancel

/** Effects the screen handles: hand the token back, or close without one. */
data class TokenizeDone(val result: TokenizationResult)

object TokenizeClosed
