package ru.evtatia.sdk.kassa.payments.model

// The code the payment auth screen asks for, as its code entry reads it (AnimatedTransitionLambda
// kind 6).
typealias m_2 = PaymentResultParams
