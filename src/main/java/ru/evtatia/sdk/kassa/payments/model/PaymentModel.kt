package ru.evtatia.sdk.kassa.payments.model

/** The payment the SDK's screens work on, kept by PaymentModelHolder. */
class PaymentModel
