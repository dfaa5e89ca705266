package ru.evtatia.sdk.kassa.payments.unbind

import ru.evtatia.sdk.kassa.payments.model.LinkedCard

/** Unbinding a saved card: the card is shown, the payer confirms, the payment API answers. */
object UnbindCard {
    sealed class State {
        data class Content(val card: LinkedCard) : State()
        data class Progress(val card: LinkedCard) : State()
    }

    sealed class Action {
        // The screen hands the store its card as it starts.
        data class Show(val card: LinkedCard) : Action()
        object Unbind : Action()
        object UnbindSuccess : Action()
        data class UnbindFailed(val message: String) : Action()
    }

    sealed class Effect {
        data class Unbound(val card: LinkedCard) : Effect()
        data class Failed(val card: LinkedCard, val message: String) : Effect()
    }
}
