package ru.evtatia.sdk.kassa.payments.paymentAuth

// The SBP bank list's callbacks, as the merged screen lambdas cast them (ScreenContentLambda kinds
// 1 to 3): q_2 a bank picked by its id, G_2 leaving the list.
@Suppress("ClassName")
typealias q_2 = OnBankItemClick

@Suppress("ClassName")
typealias G_2 = AuthType
