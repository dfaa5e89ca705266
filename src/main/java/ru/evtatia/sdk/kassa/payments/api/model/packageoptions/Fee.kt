package ru.evtatia.sdk.kassa.payments.api.model.packageoptions

import java.math.BigDecimal

/** A fee as the payment API sends it: a sum and its currency code. */
data class FeeAmount(val value: BigDecimal, val currency: String)

/** The fees of a payment option: the service's and the counterparty's, each may be absent. */
data class Fee(val service: FeeAmount?, val counterparty: FeeAmount?)
