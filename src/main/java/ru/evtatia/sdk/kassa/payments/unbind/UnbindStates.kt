package ru.evtatia.sdk.kassa.payments.unbind

import ru.evtatia.sdk.kassa.payments.model.LinkedCard

/** Before the store knows its card (the store MappingFunction kind 9 starts). */
object k_2 : UnbindCard.State() {
    val a: k_2 get() = this
}

/** The card is shown again after the API refused to unbind it. */
data class i(val a: LinkedCard) : UnbindCard.State()
