/*
 * Reduces the screen's shown state and an action to an Outcome: the steps to run and the next
 * state. show() makes a step that displays the next state through the state function. effect()
 * keeps the current state, sends the effect through input, then waits on events. Load and Accept
 * queue the interactor's calls, and their answers come back as LoadSuccess, AcceptSuccess or Fail.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class QrAuthInfoBusinessLogic(
    private val state: suspend (Any?) -> Any?,
    private val input: suspend (Any?) -> Any?,
    private val events: suspend () -> Any?,
    private val interactor: QrAuthInfoInteractor,
) : (Any?, Any?) -> Any? {

    override fun invoke(shown: Any?, action: Any?): Any? {
        // The state and action are cast, so values of other types throw.
        val current = shown as QrAuthInfo.State
        val scope = when (val action = action as QrAuthInfo.Action) {
            is QrAuthInfo.Action.Load -> MarchScope(QrAuthInfo.State.Loading).apply {
                addStep { interactor.loadInfo(action.processId) }
            }
            is QrAuthInfo.Action.LoadSuccess -> show(QrAuthInfo.State.Content(action.request))
            // A second Accept while in progress, or one outside Content, only reshows the current
            // state, so accept is never sent twice.
            QrAuthInfo.Action.Accept -> if (current is QrAuthInfo.State.Content && !current.inProgress) {
                // The inProgress state is queued before the request, so the spinner shows first.
                show(current.copy(inProgress = true)).apply { addStep { interactor.accept(current.request.processId) } }
            } else {
                show(current)
            }
            // The state stays as it is behind the effect; the next action still comes in.
            QrAuthInfo.Action.AcceptSuccess -> effect(current, QrAuthInfo.Effect.ShowSuccess)
            is QrAuthInfo.Action.Fail -> show(QrAuthInfo.State.Error(action.failure))
            QrAuthInfo.Action.Close -> effect(current, QrAuthInfo.Effect.CloseScreen)
        }
        return Outcome(scope.sources, scope.state)
    }

    /**
     * The scope's state and the displayed state are the same value.
     */
    private fun show(next: QrAuthInfo.State): MarchScope = MarchScope(next).apply { addStep { state(next) } }

    private fun effect(current: QrAuthInfo.State, effect: QrAuthInfo.Effect): MarchScope =
        MarchScope(current).apply { addStep { input(effect); events() } }
}
