package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

// The SBP bank list store's states, as MappingFunction kind 4 maps them to the list screen's
// states, one to one. Only the mapper names them; the fields keep the mapper's order.

sealed class BankListStoreState

object z_2 : BankListStoreState()

data class B_2(val a: Any?, val b: Any?) : BankListStoreState()

data class w_2(val a: Any?, val b: Any?) : BankListStoreState()

data class A_2(val a: Any?, val b: Any?) : BankListStoreState()

data class v_2(val a: Any?, val b: Any?, val c: Any?, val d: List<*>) : BankListStoreState()

data class t_2(val a: Any?, val b: Any?) : BankListStoreState()

data class u_2(val a: Any?) : BankListStoreState()

data class y_2(val a: Any?, val b: Any?, val c: Any?) : BankListStoreState()

data class x_2(val a: Any?, val b: Any?, val c: Any?) : BankListStoreState()
