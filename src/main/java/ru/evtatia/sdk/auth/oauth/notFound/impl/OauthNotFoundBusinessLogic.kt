/*
 * Maps each not-found action to a new scope without looking at the current state. Register and
 * SignIn move to Progress with a step that calls the interactor; Close and the interactor's two
 * answers move back to Content with a step that sends one effect. Every branch then gets a last
 * step that shows its state.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * Register and SignIn start the process on the service while the progress is shown; its answer
 * returns to the content with the next step or the failure as an effect.
 */
internal class OauthNotFoundBusinessLogic(
    private val stateOutput: suspend (Any?) -> Any?,
    private val effectOutput: suspend (Any?) -> Any?,
    private val processId: String,
    private val processType: Config.ProcessType,
    private val interactor: OauthNotFoundInteractor,
) : (Any?, Any?) -> Any? {

    suspend fun showState(state: OauthNotFound.State): OauthNotFound.Action =
        stateOutput(state) as OauthNotFound.Action

    suspend fun showEffect(effect: OauthNotFound.Effect) {
        effectOutput(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Example: InitFail(f) gives Content, then a step sending ShowFailure(f), then the step
        // that shows Content.
        val scope = when (val next = action as OauthNotFound.Action) {
            OauthNotFound.Action.Register -> MarchScope(OauthNotFound.State.Progress).apply {
                // With OauthNotFoundInteractorImpl this call yields InitSuccess or InitFail, and
                // both are handled below.
                addStep { interactor.initRegistration(processId, processType) }
            }
            OauthNotFound.Action.SignIn -> MarchScope(OauthNotFound.State.Progress).apply {
                addStep { interactor.initAuthorization(processId) }
            }
            OauthNotFound.Action.Close -> MarchScope(OauthNotFound.State.Content).withEffect(OauthNotFound.Effect.CloseScreen)
            is OauthNotFound.Action.InitSuccess ->
                MarchScope(OauthNotFound.State.Content).withEffect(OauthNotFound.Effect.ShowNextStep(next.process))
            is OauthNotFound.Action.InitFail ->
                MarchScope(OauthNotFound.State.Content).withEffect(OauthNotFound.Effect.ShowFailure(next.failure))
        }
        val shown = scope.state as OauthNotFound.State
        // While the service answers, a Close from the screen still ends the call.
        scope.addStep { showState(shown) }
        return Outcome(scope.sources, scope.state)
    }

    /**
     * Returns the same scope with one step that sends the effect and then calls awaitForever.
     */
    private fun MarchScope.withEffect(effect: OauthNotFound.Effect) = apply {
        addStep {
            showEffect(effect)
            awaitForever()
        }
    }
}
