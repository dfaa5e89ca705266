package ru.evtatia.sdk.kassa.payments.unbind.impl

import android.content.Context
import androidx.compose.runtime.MutableState
import consumer.ThrowableConsumer
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.march.MarchStoreFactory

/** Hands the store the card it waits for (MappingFunction kind 9); the store then shows it. */
@Suppress("UNUSED_PARAMETER")
fun startUnbindCard(store: MarchStoreFactory, card: LinkedCard, model: LinkedCardModel) {
    store.dispatch(UnbindCard.Action.Show(card))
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
