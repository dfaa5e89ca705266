package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

// The SBP bank list store's states, as MappingFunction kind 4 maps them to the list screen's
// states, one to one. Only the mapper names them; the fields keep the mapper's order.

sealed class C_2

object z_2 : C_2()

data class B_2(val a: Any?, val b: Any?) : C_2()

data class w_2(val a: Any?, val b: Any?) : C_2()

data class A_2(val a: Any?, val b: Any?) : C_2()

data class v_2(val a: Any?, val b: Any?, val c: Any?, val d: List<*>) : C_2()

data class t_2(val a: Any?, val b: Any?) : C_2()

data class u_2(val a: Any?) : C_2()

data class y_2(val a: Any?, val b: Any?, val c: Any?) : C_2()

data class x_2(val a: Any?, val b: Any?, val c: Any?) : C_2()
