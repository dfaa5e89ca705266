package ru.evtatia.sdk.kassa.payments.paymentAuth

// The payment auth store's states and the screen states MappingFunction kind 6 maps them to, one
// to one. The store's own states go by the mapper's names (the fields are a, in payments/mapping);
// the other store names stay the mapper's own, as the store makes none of them.

typealias k0_2 = AuthState

// The store factory (MappingFunction kind 5) reads the initial state as f0_2.a.
typealias f0_2 = LoadingState

// The store stopped on an error (a).
internal typealias h0_2 = AuthErrorState

// A code was sent; a holds its session's params.
internal typealias c0_2 = CodeRequiredState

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
