/*
 * Draws whatever state the store emits and turns each tap into an action dispatched back to that
 * same store. Rows, the unbind button and the retry button only dispatch. Anything the store emits
 * as an effect is passed to onEffect unchanged, so what happens after a choice is up to the
 * caller.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonkit.ButtonVariant
import controls.SecondaryButton
import options.OptionRow
import options.OptionState
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * The ways to pay for the sum, one row each; a saved card can be unbound. The payer's choice
 * reaches the host through onEffect (BankCardSelectAction, the SbpPaymentOption, or the Unbind action).
 */
@Composable
fun OptionListScreen(store: MarchStoreFactory, onEffect: (Any?) -> Unit) {
    // Loading shows until the store emits its first state; the mapper hands each state through as
    // is.
    val state by collectState(store.states, OptionListState.Loading) { it }
    observeEffects(store.effects) { onEffect(it) }
    Column(Modifier.padding(16.dp)) {
        when (val s = state) {
            is OptionListState.Content -> for (option in s.options) {
                // This when is an expression, so it must be exhaustive: a new option kind won't
                // compile until it gets a label here.
                val text = when (option) {
                    is BankCardPaymentOption -> "Новая карта"
                    is LinkedCard -> "Сохранённая карта ${option.bindingId}"
                    is SbpPaymentOption -> "СБП"
                }
                // The row only dispatches Select; the choice reaches onEffect only once the store
                // emits an effect for it.
                OptionRow(text, true, OptionState.Default, Modifier, { store.dispatch(OptionListAction.Select(option)) }, currentComposer, 0)
                // Only a saved card gets an unbind button, drawn under its own row.
                if (option is LinkedCard) {
                    SecondaryButton("Отвязать карту", Modifier, true, false, { store.dispatch(OptionListAction.Unbind(option)) }, currentComposer, 0, 0)
                }
            }
            is OptionListState.Error -> {
                Text(s.message)
                // Retrying dispatches Load, which shows Loading again before fetching.
                ButtonVariant("Попробовать ещё раз", Modifier, true, false, { store.dispatch(OptionListAction.Load) }, currentComposer, 0, 0)
            }
            else -> Text("Загружаем способы оплаты")
        }
    }
}
