package ru.evtatia.sdk.kassa.payments.paymentOptionList

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionItem
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption

// The effects FlowActionHandler's kinds 0 to 2 add; the trailing continuation is unused, as in the
// store's own steps.

/** Pay with a saved card: the card form opens with it. */
@Suppress("UNUSED_PARAMETER")
class LinkedCardEffect(
    private val owner: OptionListViewModel,
    private val card: LinkedCard,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.input(BankCardSelectAction(card, card.id))
}

/** An action the host acts on itself goes to it as it is. */
@Suppress("UNUSED_PARAMETER")
class OptionListActionEffect(
    private val owner: OptionListViewModel,
    private val action: OptionListAction,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.input(action)
}

/** Pay with the chosen option. */
@Suppress("UNUSED_PARAMETER")
class PaymentOptionEffect(
    private val owner: OptionListViewModel,
    private val option: PaymentOptionItem,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (option) {
        is BankCardPaymentOption -> owner.selectBankCard(option)
        is LinkedCard -> LinkedCardEffect(owner, option, null).invoke()
        // The host opens the SBP bank list with the option's banks.
        is SbpPaymentOption -> owner.input(option)
    }
}
