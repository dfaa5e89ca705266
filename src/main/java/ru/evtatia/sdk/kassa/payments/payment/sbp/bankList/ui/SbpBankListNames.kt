package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

// The banks on offer, as MultiSlotLambda kind 2 casts them.
typealias SbpBankListState = BankListState
