package ru.evtatia.sdk.kassa.payments.unbind.impl

import android.content.Context
import androidx.compose.runtime.MutableState
import consumer.ThrowableConsumer
import kotlinx.coroutines.delay
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * The store the screen's factory made already holds the card (its first state shows it); starting
 * waits until that first state is out, so the screen never acts on a store that shows nothing.
 */
suspend fun startUnbindCard(store: MarchStoreFactory, card: LinkedCard, model: LinkedCardModel) {
    while (store.states.value == null) delay(10)
}

/**
 * The unbind store's effects as the screen shows them: unbound closes the card (dismissed) with a
 * notice; a refusal shows the API's reason and goes to the host's error consumer.
 */
fun handleUnbindEffect(
    effect: Any?,
    throwableConsumer: ThrowableConsumer,
    dismissed: MutableState<Boolean>,
    notices: NoticeService,
    context: Context,
) {
    when (effect) {
        is UnbindCard.Effect.Unbound -> {
            dismissed.value = true
            notices.showAlert("Карта отвязана")
        }
        is UnbindCard.Effect.Failed -> {
            notices.showAlert(effect.message)
            throwableConsumer.accept(IllegalStateException(effect.message))
        }
    }
}
