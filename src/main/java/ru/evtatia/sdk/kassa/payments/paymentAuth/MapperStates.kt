package ru.evtatia.sdk.kassa.payments.paymentAuth

// The payment auth store's states and the screen states MappingFunction kind 6 maps them to, one
// to one. Only the mapper names them; the fields keep the mapper's order.

sealed class k0_2

object f0_2 : k0_2() {
    // The name the store factory (MappingFunction kind 5) reads the initial state by.
    val a: f0_2 get() = this
}

data class h0_2(val a: Any?) : k0_2()

data class c0_2(val a: Any?) : k0_2()

data class d0_2(val a: Any?, val b: Any?) : k0_2()

data class e0_2(val a: Any?, val b: Any?) : k0_2()

data class g0_2(val a: Any?, val b: Any?) : k0_2()

data class i0_2(val a: Any?, val b: Any?, val c: Any?) : k0_2()

sealed class PaymentAuthUiState

object q0_2 : PaymentAuthUiState() {
    val a: q0_2 get() = this
}

data class s0_2(val a: Any?) : PaymentAuthUiState()

data class n0_2(val a: Any?) : PaymentAuthUiState()

data class o0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class p0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class r0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class t0_2(val a: Any?, val b: Any?, val c: Any?) : PaymentAuthUiState()
