package ru.evtatia.sdk.auth.oauth.failure.impl

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * Turns each choice into an effect for the host. The state never changes, so it stays on screen
 * and the next action is awaited without showing it again.
 */
internal class OauthFailureBusinessLogic(
    private val effectOutput: suspend (Any?) -> Any?,
    private val actionSource: suspend () -> Any?,
) : (Any?, Any?) -> Any? {

    suspend fun showEffect(effect: OauthFailure.Effect) {
        effectOutput(effect)
    }

    suspend fun nextAction(): OauthFailure.Action = actionSource() as OauthFailure.Action

    override fun invoke(state: Any?, action: Any?): Any? {
        val effect = when (action as OauthFailure.Action) {
            OauthFailure.Action.Retry -> OauthFailure.Effect.RetryOauth
            OauthFailure.Action.Close -> OauthFailure.Effect.CloseScreen
        }
        val scope = MarchScope(state)
        scope.addStep {
            showEffect(effect)
            awaitForever()
        }
        scope.addStep { nextAction() }
        return Outcome(scope.sources, scope.state)
    }
}
