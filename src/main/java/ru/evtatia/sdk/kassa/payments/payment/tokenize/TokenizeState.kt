package ru.evtatia.sdk.kassa.payments.payment.tokenize

import ru.evtatia.sdk.kassa.payments.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.PaymentParameters

/** What the tokenize screen tokenizes: the shop's payment and the method it is paid by. */
data class TokenizeState(
    val parameters: PaymentParameters,
    val method: PaymentMethodType = PaymentMethodType.BANK_CARD,
)
