package ru.evtatia.sdk.kassa.payments.payment.unbindCard

import c5.ContinuationImpl
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi

/** Unbinds a saved card at the payment API; the answer is there at once, so it never suspends. */
internal class ApiUnbindCardRepository(private val api: PaymentsApi) : UnbindCardRepository {
    override fun unbind(str: String, continuationImpl: ContinuationImpl): Any? = api.unbindCard(str)
}
