package ru.evtatia.sdk.kassa.payments.model

/** The option list as shown: the options (null until loaded), whether they load, whether that failed. */
data class PaymentOptionListState(val options: List<PaymentOption>?, val isLoading: Boolean, val hasError: Boolean)
