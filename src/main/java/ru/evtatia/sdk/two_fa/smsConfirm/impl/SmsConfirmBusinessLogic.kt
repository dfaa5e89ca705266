/*
 * Reduces the SMS confirmation screen. Each call takes the current State and an Action, logs the
 * pair to the optional analytics logger, and passes both to the handler for that state. Each
 * handler builds a MarchScope seeded with the current state, may replace the state, and adds
 * suspend steps. The scope's sources and final state are returned as an Outcome for the store to
 * run. Steps reach the store only through the showState and showEffect functions given at
 * construction, and the interactor sends SMS and checks codes.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

// Public: the public step classes beside it take it.
class SmsConfirmBusinessLogic internal constructor(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    internal val interactor: SmsConfirmInteractor,
    private val analyticsLogger: SmsConfirm.AnalyticsLogger?
) : (Any?, Any?) -> Any? {

    /**
     * The result of the store's showState is cast to Action, so anything else it returns throws
     * ClassCastException.
     */
    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: SmsConfirm.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Both casts throw ClassCastException for anything but this feature's State and Action.
        // The when below relies on State being sealed to cover all five kinds.
        state as State
        action as Action
        analyticsLogger?.invoke(state, action)
        val scope = when (state) {
            is State.Init -> init(state, action)
            is State.InitialError -> initialError(state, action)
            is State.Content -> content(state, action)
            is State.Confirm -> confirm(state, action)
            is State.Error -> error(state, action)
        }
        return Outcome(scope.sources, scope.state)
    }

    /**
     * In Init, only the answer to sending the SMS moves on: success opens Content with an empty
     * code, and failure goes to InitialError.
     */
    private fun init(init: State.Init, action: Action) = MarchScope(init).apply {
        when (action) {
            is Action.SessionStartSuccess -> {
                state = State.Content(init.processId, action.session)
                addStep(ShowStateAfterInit(this@SmsConfirmBusinessLogic, this))
            }
            is Action.SessionStartFail -> {
                state = State.InitialError(init.processId, action.failure)
                addStep(ShowStateOnError(this@SmsConfirmBusinessLogic, this))
            }
            // Anything else cut the sending short: send again.
            else -> {
                addStep { interactor.startAuthSession(init.processId) }
                addStep(ShowStateSuspend(this@SmsConfirmBusinessLogic, this))
            }
        }
    }

    /**
     * RestartSession goes back to Init and sends the SMS again. Any other action keeps
     * InitialError, and the state is shown either way.
     */
    private fun initialError(error: State.InitialError, action: Action) = MarchScope(error).apply {
        if (action is Action.RestartSession) {
            state = State.Init(error.processId)
            addStep { interactor.startAuthSession(error.processId) }
        }
        addStep(ShowStateSuspend(this@SmsConfirmBusinessLogic, this))
    }

    private fun content(content: State.Content, action: Action) = MarchScope(content).apply {
        when (action) {
            is Action.CodeChanged -> {
                state = content.copy(code = action.code)
                // Each typed code is stored at once and also checked by the interactor against the
                // session's codeLength.
                addStep { interactor.checkCode(action.code, content.session.codeLength) }
                addStep(ShowStateOnUpdate(this@SmsConfirmBusinessLogic, this))
            }
            is Action.UpdateCode -> {
                state = content.copy(code = action.code)
                addStep(ShowStateOnUpdate(this@SmsConfirmBusinessLogic, this))
            }
            is Action.ConfirmCode -> {
                // Confirm keeps the session and the code being sent, so a refusal or a technical
                // failure can rebuild Error or Content from them.
                state = State.Confirm(content.processId, content.session, action.code)
                SmsConfirmActionLambda(this@SmsConfirmBusinessLogic, content, action, 0)(this)
            }
            is Action.ShowHelp -> {
                addStep { ShowHelpEffect(this@SmsConfirmBusinessLogic)(); awaitForever() }
                addStep(ShowStateOnEffect(this@SmsConfirmBusinessLogic, this))
            }
            is Action.RestartSession -> {
                addStep(StartAuthSessionSuspend(this@SmsConfirmBusinessLogic, content))
                addStep(ShowStateOnEffect(this@SmsConfirmBusinessLogic, this))
            }
            else -> sessionAnswer(content.processId, action)
        }
    }

    /**
     * While in Confirm, only the three answers about the code change anything, and every path ends
     * by showing the resulting state.
     */
    private fun confirm(confirm: State.Confirm, action: Action) = MarchScope(confirm).apply {
        // For example, a ConfirmFail with attemptsLeft 1 leads to an Error whose session copy has
        // attemptsLeft 1, so the input stays enabled; with 0 the input is disabled.
        when (action) {
            is Action.ConfirmSuccess ->
                addStep { showEffect(SmsConfirm.Effect.ShowSuccess); awaitForever() }
            is Action.ConfirmFail ->
                state = State.Error(confirm.processId, confirm.session.copy(attemptsLeft = action.attemptsLeft), confirm.confirmCode, action.failure)
            // A technical failure is no answer about the code: it stays to be sent again.
            is Action.TechnicalFail -> {
                state = State.Content(confirm.processId, confirm.session, confirm.confirmCode)
                addStep { showEffect(SmsConfirm.Effect.ShowFailure(action.failure)); awaitForever() }
            }
            // The code is being checked: input waits for the answer.
            else -> addStep { interactor.confirmCode(confirm.processId, confirm.confirmCode, confirm.session.attemptsLeft) }
        }
        addStep(ShowStateOnResult(this@SmsConfirmBusinessLogic, this))
    }

    /**
     * Error behaves like Content, except that UpdateCode and ConfirmCode leave it. CodeChanged
     * stays in Error, so the refusal stays shown while the new code is typed.
     */
    private fun error(error: State.Error, action: Action) = MarchScope(error).apply {
        when (action) {
            is Action.CodeChanged -> {
                state = error.copy(code = action.code)
                SmsConfirmActionLambda(this@SmsConfirmBusinessLogic, action, state, 1)(this)
            }
            is Action.UpdateCode -> {
                state = State.Content(error.processId, error.session, action.code)
                addStep(ShowStateOnUpdate(this@SmsConfirmBusinessLogic, this))
            }
            is Action.ConfirmCode -> {
                // This Content with the new code is built only to be handed to the same confirm
                // path used from Content; the store's own state becomes Confirm.
                val content = State.Content(error.processId, error.session, action.code)
                state = State.Confirm(error.processId, error.session, action.code)
                SmsConfirmActionLambda(this@SmsConfirmBusinessLogic, content, action, 0)(this)
            }
            is Action.ShowHelp -> {
                addStep { ShowHelpEffectOnClick(this@SmsConfirmBusinessLogic)(); awaitForever() }
                addStep(ShowStateOnError(this@SmsConfirmBusinessLogic, this))
            }
            is Action.RestartSession -> {
                addStep(StartAuthSessionOnError(this@SmsConfirmBusinessLogic, error))
                addStep(ShowStateOnError(this@SmsConfirmBusinessLogic, this))
            }
            else -> sessionAnswer(error.processId, action)
        }
    }

    // A new SMS replaces the session and clears the code; a failed one is told and changes nothing.
    private fun MarchScope.sessionAnswer(processId: String, action: Action) {
        when (action) {
            is Action.SessionStartSuccess -> state = State.Content(processId, action.session)
            is Action.SessionStartFail ->
                addStep { showEffect(SmsConfirm.Effect.ShowFailure(action.failure)); awaitForever() }
            else -> Unit
        }
        // This step is added on every path, including actions that change nothing, so the state is
        // shown again after each of them.
        addStep(ShowStateOnResult(this@SmsConfirmBusinessLogic, this))
    }
}
