/*
 * Reduces each state and action pair to an Outcome holding the next state and the suspending steps
 * to run. Four actions act the same in every state. The rest go to a handler for the current
 * state: invalid, valid or progress. Each branch typically adds one step that emits an effect or
 * calls into the work to do, then a step that shows the resulting state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.State
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class EmailConfirmBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirmAnalyticsLogger?
) : (Any?, Any?) -> Any? {

    /**
     * Passes the state to the injected function and casts what it returns to Action; anything
     * else, including null, throws here.
     */
    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: EmailConfirm.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Any action outside the feature's Action type throws here, before the state is looked at.
        action as Action
        val scope = when (action) {
            // These act the same whatever is shown.
            is Action.ProcessExpired -> MarchScope(State.Invalid).apply {
                // The expiry dialog is shown whatever the state was, and the scope starts from
                // Invalid, so the code state is dropped.
                addStep { showExpireDialogEffect(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Reset -> MarchScope(State.Invalid).apply {
                addStep { ResetProcessEffect(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.ChangeEmail -> MarchScope(state).apply {
                // Changing the address keeps the current state and shows it again after the
                // effect.
                addStep { EmitToEmailEnteredEffect(this@EmailConfirmBusinessLogic)(); awaitForever() }
                addStep { showCurrent(this) }
            }
            is Action.ForgotEmailSuccess -> MarchScope(state).apply {
                addStep { showNextStepAfterForgotEmail(this@EmailConfirmBusinessLogic, action); awaitForever() }
                addStep { showCurrent(this) }
            }
            else -> when (state) {
                is State.Invalid -> invalid(action)
                is State.Valid -> valid(state, action)
                else -> progress(state as State.Progress, action)
            }
        }
        // The steps and the state are both read from the scope after the handler has run, so a
        // state assigned after addStep, as in common(), is still the one returned.
        return Outcome(scope.sources, scope.state)
    }

    /**
     * The scope stays Invalid unless CodeValid arrives; Submit falls through to common, so a
     * partial code is never sent.
     */
    private fun invalid(action: Action) = MarchScope(State.Invalid).apply {
        when (action) {
            is Action.CodeChanged -> {
                addStep { validateCodeOnChange(this@EmailConfirmBusinessLogic, action) }
                addStep(ShowStateAgain(this@EmailConfirmBusinessLogic, this))
            }
            is Action.CodeValid -> {
                // For example, CodeValid("123456") turns Invalid into Valid("123456") and shows
                // it.
                state = State.Valid(action.code)
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Retry -> {
                addStep(ResendEmailConfirmation(this@EmailConfirmBusinessLogic, action))
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Forgot -> {
                addStep(ForgotEmailConfirmation(this@EmailConfirmBusinessLogic, action))
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Help -> {
                addStep { ShowHelpEffect(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            else -> common(action)
        }
    }

    private fun valid(valid: State.Valid, action: Action) = MarchScope(valid).apply {
        when (action) {
            is Action.CodeChanged -> {
                addStep { validateCodeOnChange(this@EmailConfirmBusinessLogic, action) }
                addStep(ShowStateAgain(this@EmailConfirmBusinessLogic, this))
            }
            is Action.CodeValid -> {
                state = State.Valid(action.code)
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Submit -> {
                // A valid code is a whole one, so its length is the secret's.
                state = State.Progress(valid.code, valid.code.length)
                // The submit step receives the Valid state that holds the code to send, while the
                // scope already holds Progress.
                addStep { ConfirmEmailSubmit(this@EmailConfirmBusinessLogic, valid, action) }
                // When this step runs the state is Progress, so the screen locks its inputs and
                // shows the spinner.
                addStep { showProgressStateFirst(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Retry -> {
                addStep { ConfirmEmailResend(this@EmailConfirmBusinessLogic, action) }
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.Forgot -> {
                addStep { ConfirmEmailForgot(this@EmailConfirmBusinessLogic, action) }
                addStep(ShowStateAgain(this@EmailConfirmBusinessLogic, this))
            }
            is Action.Help -> {
                addStep { ShowHelpEffect(this@EmailConfirmBusinessLogic); awaitForever() }
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            else -> common(action)
        }
    }

    private fun progress(progress: State.Progress, action: Action) = MarchScope(progress).apply {
        when (action) {
            is Action.ConfirmEmailSuccess -> {
                addStep { EmitNextStepEffect(this@EmailConfirmBusinessLogic, action)(); awaitForever() }
                addStep(ShowProgressState(this@EmailConfirmBusinessLogic, this))
            }
            is Action.ConfirmEmailTechnicalError -> {
                // A technical error goes back to Valid with the same code, so the user can submit
                // again once the failure is shown.
                state = State.Valid(progress.code)
                addStep { EmitFailureEffect(this@EmailConfirmBusinessLogic, action)(); awaitForever() }
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.CodeValid -> {
                state = State.Valid(action.code)
                addStep { ShowValidState(this@EmailConfirmBusinessLogic, this) }
            }
            is Action.CodeInvalid -> {
                // A check that finds the code incomplete leaves Progress for Invalid.
                state = State.Invalid
                addStep { ShowInvalidState(this@EmailConfirmBusinessLogic, this) }
            }
            // Any other action has cut the request short: help is shown and the code checked again
            // to leave the progress.
            is Action.Help -> {
                addStep { ShowHelpEffect(this@EmailConfirmBusinessLogic); ValidateCodeStep(this@EmailConfirmBusinessLogic, progress)() }
                addStep(ShowProgressState(this@EmailConfirmBusinessLogic, this))
            }
            is Action.CheckExpiration -> {
                addStep { CheckExpiration(this@EmailConfirmBusinessLogic, action) }
                addStep(ShowProgressState(this@EmailConfirmBusinessLogic, this))
            }
            else -> {
                // Any other action here, such as a second Submit or a CodeChanged, revalidates the
                // code held in Progress instead of acting on it.
                addStep(ValidateCodeStep(this@EmailConfirmBusinessLogic, progress))
                addStep { showProgressStateThird(this@EmailConfirmBusinessLogic, this) }
            }
        }
    }

    // Invalid and Valid: the service's answers and the expiry check.
    private fun MarchScope.common(action: Action) {
        // CodeInvalid drops to Invalid, while actions that no branch names, such as Submit from
        // Invalid or ProcessActive, only show the current state again.
        when (action) {
            is Action.CodeInvalid -> state = State.Invalid
            is Action.CheckExpiration -> addStep { CheckExpiration(this@EmailConfirmBusinessLogic, action) }
            is Action.ConfirmEmailTechnicalError ->
                addStep { EmitFailureEffect(this@EmailConfirmBusinessLogic, action)(); awaitForever() }
            else -> Unit
        }
        // Runs after any effect step and picks the show step from the state at that moment.
        addStep { showCurrent(this) }
    }

    /**
     * Progress falls to the else branch, so any state that is neither Invalid nor Valid is shown
     * as progress.
     */
    private suspend fun showCurrent(scope: MarchScope) = when (scope.state) {
        is State.Invalid -> ShowInvalidState(this, scope)
        is State.Valid -> ShowValidState(this, scope)
        else -> showProgressStateSecond(this, scope)
    }
}
