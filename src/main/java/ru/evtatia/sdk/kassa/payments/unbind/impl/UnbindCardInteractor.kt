package ru.evtatia.sdk.kassa.payments.unbind.impl

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardRepository
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard

/** Unbinds a saved card at the payment API and reports the answer as an action. */
class UnbindCardInteractor(private val repository: UnbindCardRepository) {
    suspend fun unbind(card: LinkedCard): UnbindCard.Action {
        // The repository answers at once or later through the continuation it is handed.
        val answer = suspendCoroutineUninterceptedOrReturn<Any?> { repository.unbind(card.bindingId, UnbindResume(it)) }
        return (answer as Result<*>).fold(
            onSuccess = { UnbindCard.Action.UnbindSuccess },
            onFailure = { UnbindCard.Action.UnbindFailed(it.message ?: "Не удалось отвязать карту") }
        )
    }
}
