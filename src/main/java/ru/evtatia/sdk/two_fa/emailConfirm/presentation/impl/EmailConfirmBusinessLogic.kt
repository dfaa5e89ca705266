/*
 * Reducer for the email confirmation store. Each call casts the state and action, logs them if a
 * logger is set, and picks a branch by state. The branch returns a MarchScope that holds the next
 * state and the steps to run, added in order with addStep. Server work goes through the
 * interactor, whose calls answer with Actions, and screen output goes through the showState and
 * showEffect wrappers. Content and Error hand session results and technical failures to common.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.State

internal class EmailConfirmBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirm.AnalyticsLogger?
) : (Any?, Any?) -> Any? {

    /**
     * The value showState yields is taken as the next Action; anything else fails the cast.
     */
    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: EmailConfirm.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Both casts throw if the store passes anything other than this feature's State and
        // Action.
        state as State
        action as Action
        // Logged before the transition, so the logger sees the state the action arrived in.
        analyticsLogger?.invoke(state, action)
        val scope = when (state) {
            is State.Init -> init(state, action)
            is State.InitialError -> initialError(state, action)
            is State.Content -> content(state, action)
            is State.Error -> error(state, action)
        }
        return Outcome(scope.sources, scope.state)
    }

    /**
     * Success moves to Content with the new session and an empty code; failure moves to
     * InitialError and keeps the process id.
     */
    private fun init(init: State.Init, action: Action) = when (action) {
        is Action.SessionStartSuccess -> MarchScope(State.Content(init.processId, action.session)).apply {
            addStep { showStateOnSuccess(this@EmailConfirmBusinessLogic, this) }
        }
        is Action.SessionStartFail -> MarchScope(State.InitialError(init.processId, action.failure)).apply {
            addStep { showStateOnError(this@EmailConfirmBusinessLogic, this) }
        }
        // The user can do nothing until the code is sent, so the sending goes on.
        else -> MarchScope(init).apply {
            addStep { showStateOnLoad(this@EmailConfirmBusinessLogic, this) }
            // Returns the Action the interactor reports for the start, success or failure.
            addStep { interactor.startAuthSession(init.processId) }
        }
    }

    private fun initialError(initialError: State.InitialError, action: Action) = when (action) {
        is Action.RestartSession -> MarchScope(State.Init(initialError.processId)).apply {
            addStep { showStateOnResend(this@EmailConfirmBusinessLogic, this) }
            addStep { startAuthSessionForInitialError(this@EmailConfirmBusinessLogic, initialError) }
        }
        is Action.ShowHelp -> MarchScope(initialError).apply {
            // The help step comes first; the same InitialError is shown after it.
            addStep { navigateToHelpAction(this@EmailConfirmBusinessLogic); awaitForever() }
            addStep { showStateOnError(this@EmailConfirmBusinessLogic, this) }
        }
        else -> MarchScope(initialError).apply {
            addStep { showStateOnError(this@EmailConfirmBusinessLogic, this) }
        }
    }

    /**
     * Content stays as it is unless a branch assigns state; the show helpers get the scope itself,
     * so they see the state set in that branch.
     */
    private fun content(content: State.Content, action: Action) = MarchScope(content).apply {
        when (action) {
            is Action.CodeChanged -> {
                // The typed code is stored and shown first, then validated. For example, with
                // codeLength 6, "12345" yields UpdateCode and "123456" yields ConfirmCode.
                state = content.copy(confirmCode = action.confirmCode)
                addStep { showStateOnCodeChange(this@EmailConfirmBusinessLogic, this) }
                addStep { interactor.validateCode(action.confirmCode, content.session.codeLength) }
            }
            is Action.UpdateCode -> {
                state = content.copy(confirmCode = action.confirmCode)
                addStep { showStateOnCodeChange(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.ConfirmCode -> {
                state = content.copy(confirmCode = action.confirmCode)
                // The dispatcher gets the updated Content, so it works with the code just stored.
                ActionDispatcher(this@EmailConfirmBusinessLogic, state as State.Content, 0)(this)
            }
            // A new code replaces the one typed so far.
            is Action.RestartSession -> {
                state = content.copy(confirmCode = "")
                ActionDispatcher(this@EmailConfirmBusinessLogic, state as State.Content, 1)(this)
            }
            is Action.ConfirmSuccess -> {
                // The success effect is emitted before the state is shown again, and the state
                // stays Content.
                addStep { showEffect(EmailConfirm.Effect.ConfirmSuccess); awaitForever() }
                addStep { showStateOnSuccess(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.ConfirmFail -> {
                // Error keeps the code length and the last stored code and takes attemptsLeft from
                // the interactor. For example, 3 attempts and a wrong code give 2, and an
                // exceeded-attempts answer gives 0.
                state = State.Error(
                    content.processId,
                    SessionEmail(content.session.codeLength, action.attemptsLeft),
                    action.failure,
                    content.confirmCode
                )
                addStep { showStateOnError(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.ShowHelp -> {
                addStep { navigateToHelpEffect(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { showStateOnLoad(this@EmailConfirmBusinessLogic, this) }
            }
            else -> common(action)
        }
    }

    private fun error(error: State.Error, action: Action) = MarchScope(error).apply {
        when (action) {
            is Action.CodeChanged -> {
                state = error.copy(confirmCode = action.confirmCode)
                // With no attempts left only a new code helps, so nothing is checked.
                if (error.session.attemptsLeft > 0) {
                    // Unlike in Content, validation is queued before the new code is shown; with
                    // attemptsLeft 0 the code is stored and shown but never validated.
                    addStep { validateCodeAction(this@EmailConfirmBusinessLogic, action, error) }
                }
                addStep { showStateOnCodeChange(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.UpdateCode -> {
                state = error.copy(confirmCode = action.confirmCode)
                addStep { showStateOnCodeChange(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.ConfirmCode -> {
                // A whole code moves Error back to Content with the same session, so the next
                // refusal builds a fresh Error from the attempts reported.
                state = State.Content(error.processId, error.session, action.confirmCode)
                ActionDispatcher(this@EmailConfirmBusinessLogic, state as State.Content, 0)(this)
            }
            is Action.RestartSession -> {
                // The state stays Error while a new code is requested; the start's result reaches
                // common, whose SessionStartSuccess replaces it with Content.
                addStep { showStateOnResend(this@EmailConfirmBusinessLogic, this) }
                addStep { startAuthSessionForError(this@EmailConfirmBusinessLogic, error) }
            }
            is Action.ShowHelp -> {
                addStep { navigateToHelpAction(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { showStateOnError(this@EmailConfirmBusinessLogic, this) }
            }
            else -> common(action)
        }
    }

    // Content and Error: a new session, or a failure the user is told about while the screen stays.
    private fun MarchScope.common(action: Action) {
        // Only called from content and error, so state always holds a State here.
        val current = state as State
        when (action) {
            is Action.SessionStartSuccess -> {
                // A new session resets to Content with an empty code and returns early, which
                // skips the timeout show step that every other action gets.
                state = State.Content(processIdOf(current), action.session)
                addStep { showStateOnSuccess(this@EmailConfirmBusinessLogic, this) }
                return
            }
            is Action.SessionStartFail ->
                addStep { showEffect(EmailConfirm.Effect.ShowFailure(action.failure)); awaitForever() }
            is Action.TechnicalFailure ->
                addStep { showEffect(EmailConfirm.Effect.ShowFailure(action.failure)); awaitForever() }
            else -> Unit
        }
        // Reached by both failure kinds and by any action that no branch handles, such as
        // ConfirmSuccess arriving in Error.
        addStep { showStateOnTimeout(this@EmailConfirmBusinessLogic, this) }
    }

    /**
     * The when is exhaustive over the sealed State, so adding a subtype will not compile until it
     * is handled here.
     */
    private fun processIdOf(state: State) = when (state) {
        is State.Content -> state.processId
        is State.Error -> state.processId
        is State.Init -> state.processId
        is State.InitialError -> state.processId
    }
}
