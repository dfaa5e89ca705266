package ru.evtatia.sdk.kassa.payments.unbind.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.mapping.MappingFunction
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.kassa.payments.paymentOptionList.FlowActionHandler
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * The store of the unbind screen: it waits for its card (MappingFunction kind 9), which the screen
 * hands it as it starts; the card is then shown until the payer asks to unbind it.
 */
fun createUnbindCardStore(interactor: UnbindCardInteractor, reporter: MetricsReporter): MarchStoreFactory =
    createStore(
        "UNBIND_CARD",
        MappingFunction.unbindViewModelFactory,
        // The logic is the unbind business logic with the reporting around it.
        FlowActionHandler(reporter, interactor)
    )

/** The factory UnbindCardScreen makes its store with. */
fun unbindCardViewModelFactory(interactor: UnbindCardInteractor, reporter: MetricsReporter): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createUnbindCardStore(interactor, reporter) as T
    }
