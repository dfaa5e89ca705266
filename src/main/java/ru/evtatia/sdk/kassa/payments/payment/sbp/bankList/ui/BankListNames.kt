package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

// The banks on offer, as the merged screen lambdas cast them (ScreenContentLambda kinds 1 to 3).
@Suppress("ClassName")
typealias g_2 = BankListState
