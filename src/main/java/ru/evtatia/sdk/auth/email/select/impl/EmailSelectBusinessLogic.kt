/*
 * Reducer for email selection. invoke casts the state and action, and next picks the following
 * state and its ordered steps, returned as an Outcome. SelectEmail moves Initial to Progress and
 * calls interactor.setEmail, which in EmailSelectInteractorImpl answers with SetEmailSuccess or
 * SetEmailFailure. In Progress those two actions end the request, and any other action is handled
 * as if in Initial.
 */
package ru.evtatia.sdk.auth.email.select.impl

import ru.evtatia.sdk.auth.email.select.EmailSelect
import ru.evtatia.sdk.auth.email.select.EmailSelect.Action
import ru.evtatia.sdk.auth.email.select.EmailSelect.State
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class EmailSelectBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    private val interactor: EmailSelectInteractor,
    private val analyticsLogger: EmailSelectAnalyticsLogger?
) : (Any?, Any?) -> Any? {

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = next(state as State, action as Action)
        return Outcome(scope.sources, scope.state)
    }

    private fun next(state: State, action: Action): MarchScope = when {
        // Success keeps Progress, so the suggestions stay disabled while the host receives
        // ShowNextStep.
        state is State.Progress && action is Action.SetEmailSuccess -> MarchScope(state).apply {
            addStep { showEffect(EmailSelect.Effect.ShowNextStep(action.process)); awaitForever() }
            addStep { showState(state) }
        }
        state is State.Progress && action is Action.SetEmailFailure -> MarchScope(State.Initial).apply {
            addStep { showEffect(EmailSelect.Effect.ShowFailure(action.failure)); awaitForever() }
            addStep { showState(State.Initial) }
        }
        // Anything else has cut the request short: back to the pick.
        state is State.Progress -> next(State.Initial, action)
        action is Action.SelectEmail -> MarchScope(State.Progress).apply {
            addStep { interactor.setEmail(action.processId, action.suggestionId) }
            addStep { showState(State.Progress) }
        }
        action is Action.CheckExpiration -> MarchScope(state).apply {
            addStep { interactor.checkExpiration(action.processId, action.expireAt) }
            addStep { showState(state) }
        }
        // The state is kept, and the host receives ResetProcess.
        action is Action.ProcessExpired -> MarchScope(state).apply {
            addStep { showEffect(EmailSelect.Effect.ResetProcess); awaitForever() }
            addStep { showState(state) }
        }
        else -> MarchScope(state).apply { addStep { showState(state) } }
    }
}
