package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

/** The banks the SBP list offers, each by its id and name. */
data class BankListState(val banks: List<Bank>) {
    data class Bank(val id: String, val name: String)
}
