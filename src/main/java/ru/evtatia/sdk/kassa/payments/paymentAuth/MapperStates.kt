package ru.evtatia.sdk.kassa.payments.paymentAuth

// The payment auth store's states and the screen states MappingFunction kind 6 maps them to, one
// to one. The store states below keep the mapper's names (the fields are a, in payments/mapping),
// as the store makes none of them.

data class d0_2(val a: Any?, val b: Any?) : AuthState()

data class e0_2(val a: Any?, val b: Any?) : AuthState()

data class g0_2(val a: Any?, val b: Any?) : AuthState()

data class i0_2(val a: Any?, val b: Any?, val c: Any?) : AuthState()

sealed class PaymentAuthUiState

object AuthLoadingUiState : PaymentAuthUiState()

data class AuthErrorUiState(val a: Any?) : PaymentAuthUiState()

data class CodeRequiredUiState(val a: Any?) : PaymentAuthUiState()

data class o0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class p0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class r0_2(val a: Any?, val b: Any?) : PaymentAuthUiState()

data class t0_2(val a: Any?, val b: Any?, val c: Any?) : PaymentAuthUiState()
