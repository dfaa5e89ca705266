/*
 * Exposes AuthScreen through a composable that forwards all six arguments unchanged and in the
 * same order.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter

/**
 * authType and state both have the type AuthType, so swapping them would still compile.
 */
@Composable
@Suppress("FunctionName")
internal fun AuthScreenLambda(
    errorFormatter: ErrorFormatter,
    enabled: Boolean,
    amount: Amount,
    factory: ViewModelProvider.Factory,
    authType: AuthType,
    state: AuthType,
): Unit = AuthScreen(
    errorFormatter,
    enabled,
    amount,
    factory,
    authType,
    state
)
