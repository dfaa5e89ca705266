package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * Turns each choice into an event for the host. The one state is shown by EntryPointAction and
 * stays on screen, so the rounds here only wait for the next action.
 */
internal class AuthFinishingFailureBusinessLogic(
    @Suppress("UNUSED_PARAMETER") showState: suspend (Any?) -> Any?,
    private val input: suspend (Any?) -> Any?,
    private val awaitEvent: suspend () -> Any?,
) : (Any?, Any?) -> Any? {

    suspend fun showEffect(event: AuthFinishingFailure.Event) {
        input(event)
    }

    suspend fun nextAction(): AuthFinishingFailure.Action = awaitEvent() as AuthFinishingFailure.Action

    override fun invoke(state: Any?, action: Any?): Any? {
        val event = when (action as AuthFinishingFailure.Action) {
            AuthFinishingFailure.Action.Retry -> AuthFinishingFailure.Event.RetryFinishing
            AuthFinishingFailure.Action.Close -> AuthFinishingFailure.Event.CloseScreen
        }
        val scope = MarchScope(state)
        scope.addStep {
            showEffect(event)
            awaitForever()
        }
        scope.addStep { nextAction() }
        return Outcome(scope.sources, scope.state)
    }
}
