package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

// The SBP bank list's names as MultiSlotLambda kind 2 casts them, pointed at the SBP pieces in the
// tree: the list runs on the SBP store's ViewModel.
typealias SbpBankListViewModel = ru.evtatia.sdk.march.MarchStoreFactory

// A bank picked in the list, by its id.
typealias SbpBankListEvent = ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick

// What the list needs from its host: the close callback SbpBankList takes.
typealias SbpBankListDependencies = ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
