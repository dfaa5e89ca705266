package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionItem

/** What the option list shows: the options are loading, offered, or could not be had. */
sealed class OptionListState {
    object Loading : OptionListState()
    data class Content(val options: List<PaymentOptionItem>) : OptionListState()
    data class Error(val message: String) : OptionListState()
}

sealed class OptionListAction {
    /** Load the options again, e.g. after a card was unbound. */
    object Load : OptionListAction()
    data class Loaded(val options: List<PaymentOptionItem>) : OptionListAction()
    data class LoadFailed(val message: String) : OptionListAction()
    data class Select(val option: PaymentOptionItem) : OptionListAction()
    /** The payer asks to unbind a saved card; it goes to the host, which opens the unbind screen. */
    data class Unbind(val card: LinkedCard) : OptionListAction()
}

/** The host opens the card form: for a saved card (card set) or a new one (card null). */
data class BankCardSelectAction(val card: LinkedCard?, val optionId: Int)
