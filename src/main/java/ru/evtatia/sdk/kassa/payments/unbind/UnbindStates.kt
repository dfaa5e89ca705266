package ru.evtatia.sdk.kassa.payments.unbind

import ru.evtatia.sdk.kassa.payments.model.LinkedCard

/** Before the store knows its card (the store MappingFunction kind 9 starts). */
object UnbindCardLoading : UnbindCard.State()

/** The card is shown again after the API refused to unbind it. */
data class UnbindRefused(val a: LinkedCard) : UnbindCard.State()
