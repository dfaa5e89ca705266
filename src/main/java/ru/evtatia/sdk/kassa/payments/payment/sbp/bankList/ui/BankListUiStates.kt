package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

// The SBP bank list screen's states MappingFunction kind 4 makes from the store's; the fields
// keep the order the mapper passes them in.

sealed class BankListUiState

object q_2 : BankListUiState()

data class s_2(val a: Any?, val b: Any?) : BankListUiState()

data class n_2(val a: Any?, val b: Any?) : BankListUiState()

data class r_2(val a: Any?, val b: Any?) : BankListUiState()

data class m_2(val a: Any?, val b: Any?, val c: Any?, val d: List<Nothing>) : BankListUiState()

data class k_2(val a: Any?, val b: Any?) : BankListUiState()

data class l_2(val a: Any?) : BankListUiState()

data class p_2(val a: Any?, val b: Any?, val c: Any?) : BankListUiState()

data class o_2(val a: Any?, val b: Any?, val c: Any?) : BankListUiState()
