/*
 * Builds the entry point's store from two parts. The first is an opening outcome that shows Init
 * and loads the context straight away, so no LoadingContext dispatch is needed. The second is a
 * reducer wired to the store's showState, showEffect and awaitAction.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

internal class EntryPointViewModelFactory(
    private val processId: String,
    private val interactor: EntryPointInteractor
) : ViewModelProvider.Factory {

    /**
     * Because the cast is unchecked, the result is usable only when it is requested as
     * MarchStoreFactory, which is how the controllers request it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createStore(FEATURE_ENTRY_POINT, {
            // Opens loading the sign-in context.
            val scope = MarchScope(EntryPoint.State.Init(processId))
            scope.addStep { showState(scope.state) }
            scope.addStep { interactor.loadContext(processId) }
            Outcome(scope.sources, scope.state)
        }) {
            EntryPointBusinessLogic(
                showState = showState,
                showEffect = showEffect,
                source = awaitAction,
                interactor = interactor
            )
        } as T

    private companion object {
        const val FEATURE_ENTRY_POINT = "EntryPoint"
    }
}
