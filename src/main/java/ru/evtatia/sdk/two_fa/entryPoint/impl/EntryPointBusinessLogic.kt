/*
 * Acts as the reducer of the entry point's store: for each state and action it builds a scope that
 * holds the next state and the steps to run, and returns them as an Outcome. The action that the
 * shown state returns is the next one fed back in. A successful load yields a navigation effect
 * while the state stays Init, and a failed load moves to InitialError with a failure effect.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State

internal class EntryPointBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    val source: suspend () -> Any?,
    val interactor: EntryPointInteractor
) : (Any?, Any?) -> Any? {

    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: EntryPoint.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        action as Action
        // Only Init and InitialError are expected here, and any other state fails the cast.
        val processId = when (state) {
            is State.Init -> state.processId
            else -> (state as State.InitialError).processId
        }
        val scope = when (action) {
            is Action.LoadingContext, is Action.RestartLoadingContext -> loading(processId)
            is Action.LoadingContextSuccess -> MarchScope(State.Init(processId)).apply {
                // The screen stays loading while the first confirmation opens.
                addStep { showEffect(EntryPoint.Effect.NavigateToConfirmation(action.context.availableSessionOptions)); awaitForever() }
            }
            is Action.LoadingContextFailed -> MarchScope(State.InitialError(processId, action.failure)).apply {
                addStep { showEffect(EntryPoint.Effect.ShowFailure(action.failure)); awaitForever() }
            }
        }
        // This step is added to every branch's scope, after that branch's own step.
        scope.addStep { showState(scope.state) }
        return Outcome(scope.sources, scope.state)
    }

    private fun loading(processId: String) = MarchScope(State.Init(processId)).apply {
        addStep { interactor.loadContext(processId) }
    }
}
