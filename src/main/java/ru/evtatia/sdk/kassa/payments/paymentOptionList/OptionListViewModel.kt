package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * The option list's business logic: loads the options for the sum and hands the payer's choice
 * to the host as an effect (input).
 */
class OptionListViewModel(
    private val showState: suspend (Any?) -> Any?,
    val input: suspend (Any?) -> Any?,
    val source: suspend () -> Any?,
    val paymentParameters: PaymentParameters,
    // A saved card's binding id when the host fixed how to pay, else null.
    val paymentMethodId: String?,
    val interactor: OptionListInteractor
) : (Any?, Any?) -> Any? {

    val paymentOptionListUseCase get() = interactor

    suspend fun showState(state: Any?): Any? = showState.invoke(state)

    override fun invoke(state: Any?, action: Any?): Any? {
        action as OptionListAction
        val scope = when (action) {
            OptionListAction.Load -> MarchScope(OptionListState.Loading).apply {
                addStep { showState(this.state) }
                addStep { fetchAmount() }
            }
            is OptionListAction.Loaded -> shown(OptionListState.Content(action.options))
            is OptionListAction.LoadFailed -> shown(OptionListState.Error(action.message))
            // A saved card is kind 0, a new card or SBP kind 2; the list stays as it is.
            is OptionListAction.Select -> MarchScope(state).apply {
                val option = action.option
                FlowActionHandler(if (option is LinkedCard) 0 else 2, this@OptionListViewModel, option).invoke(this)
            }
            is OptionListAction.Unbind -> MarchScope(state).apply {
                FlowActionHandler(1, this@OptionListViewModel, action).invoke(this)
            }
        }
        return Outcome(scope.sources, scope.state)
    }

    private fun shown(state: OptionListState) = MarchScope(state).apply { addStep { showState(this.state) } }
}
