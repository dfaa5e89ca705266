/*
 * Forwards eight arguments, unchanged and in order, to SbpBankList through a plain composable.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState

/**
 * error and title are both Strings, and dataLoading and remember are both Booleans, so swapped
 * arguments still compile.
 */
@Composable
@Suppress("FunctionName")
internal fun SbpBankListLambda(
    state: PaymentResultParams,
    error: String,
    bankList: BankListState,
    authType: AuthType,
    title: String,
    dataLoading: Boolean,
    onBankItemClick: OnBankItemClick,
    remember: Boolean,
    ) : Unit = SbpBankList(
        state,
        error,
        bankList,
        authType,
        title,
        dataLoading,
        onBankItemClick,
        remember,
    )
