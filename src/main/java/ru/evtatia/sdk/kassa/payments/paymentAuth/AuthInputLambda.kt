package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composable
import c0.p_2

/**
 * Passes all five arguments straight to AuthInput in declared order.
 */
@Composable
@Suppress("FunctionName")
internal fun AuthInputLambda(
    state: p_2,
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
