package ru.evtatia.sdk.kassa.payments.unbind.ui

import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCardLoading

/** What the unbind screen shows; MappingFunction kind 10 makes it from the store's state. */
sealed class UnbindCardViewState

/** Nothing to show yet. */
object UnbindCardEmpty : UnbindCardViewState()

/** The card with its unbind button. */
data class UnbindCardReady(val a: LinkedCard) : UnbindCardViewState()

/** The card after an unbind was asked for: b is true while the API answers. */
data class UnbindCardRequested(val a: LinkedCard, val b: Boolean) : UnbindCardViewState()

/** The state the screen maps until the store shows its own. */
val UnbindInitialState: UnbindCard.State get() = UnbindCardLoading

/** The host's callbacks for the unbind screen. */
class UnbindUiState(private val back: () -> Unit) {
    fun onBack() = back()
}
