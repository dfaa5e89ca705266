package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** A payment option's fees as the screens show them. */
data class PaymentFee(val service: Amount?, val counterparty: Amount?)
