package ru.evtatia.sdk.kassa.payments.unbind.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.kassa.payments.paymentOptionList.FlowActionHandler
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStoreFactory
import ru.evtatia.sdk.march.Outcome

/** The store of the unbind screen: the card is shown until the payer asks to unbind it. */
fun createUnbindCardStore(card: LinkedCard, interactor: UnbindCardInteractor, reporter: MetricsReporter): MarchStoreFactory =
    createStore(
        "UNBIND_CARD",
        // Not MappingFunction kind 9: its store starts at k_2 with no card, and no unbind action
        // gives it one, so the screen would show nothing to unbind.
        { store ->
            val scope = MarchScope(UnbindCard.State.Content(card))
            scope.addStep { store.showState(scope.state) }
            Outcome(scope.sources, scope.state)
        },
        // The logic is the unbind business logic with the reporting around it.
        FlowActionHandler(reporter, interactor)
    )

/** The factory UnbindCardScreen makes its store with: the unbind store for this card. */
fun unbindCardViewModelFactory(card: LinkedCard, interactor: UnbindCardInteractor, reporter: MetricsReporter): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createUnbindCardStore(card, interactor, reporter) as T
    }
