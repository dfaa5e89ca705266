/*
 * Builds the option list's store factory. Its start step shows Loading and then loads the options.
 * Later actions go to an OptionListViewModel built from the store's showState, showEffect and
 * awaitAction.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.march.Outcome

/** The option list's store: it opens loading the options for the sum. */
fun createOptionListStore(
    paymentParameters: PaymentParameters,
    paymentMethodId: String?,
    interactor: OptionListInteractor
): MarchStoreFactory {
    // Each call builds a new view model around the given store.
    val logic = { store: MarchStore ->
        OptionListViewModel(store.showState, store.showEffect, store.awaitAction, paymentParameters, paymentMethodId, interactor)
    }
    return createStore(
        "PAYMENT_OPTION_LIST",
        { store: MarchStore ->
            val scope = MarchScope(OptionListState.Loading)
            // This step is added first, so Loading is shown before the load step below runs.
            scope.addStep { store.showState(scope.state) }
            scope.addStep(AmountLoadingCoroutine(logic(store)))
            // Pairs the queued steps with the starting state, Loading.
            Outcome(scope.sources, scope.state)
        },
        logic
    )
}
