/*
 * Wraps AuthInput in a plain composable that passes every argument through unchanged.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Argument order must match AuthInput's.
 */
@Composable
@Suppress("FunctionName")
internal fun AuthInputLambda(
    state: Modifier,
    enabled: Boolean,
    error: String,
    loading: Boolean,
    onClick: () -> Unit,
    ): Unit = AuthInput(
    state,
    enabled,
    error,
    loading,
    onClick,
)
