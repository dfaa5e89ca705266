/*
 * Reducer for email entry. invoke takes the current state and an action, picks the next state,
 * adds ordered steps to a MarchScope and returns them as an Outcome. Loading handles the replies
 * to a send, and every other state is treated as Content. The showState and showEffect wrappers
 * give steps typed access to the store's callbacks.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.email.enter.EmailEnter.Action
import ru.evtatia.sdk.auth.email.enter.EmailEnter.State
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class EmailEnterBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    val interactor: BaseEmailEnterInteractor,
    private val analyticsLogger: EmailEnterAnalyticsLogger?
) : (Any?, Any?) -> Any? {

    /**
     * The callback's return value is cast to Action, so what it yields is read as the next action.
     */
    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: EmailEnter.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = when (state) {
            is State.Loading -> loading(state, action as Action)
            else -> content(state as State.Content, action as Action)
        }
        return Outcome(scope.sources, scope.state)
    }

    private fun content(content: State.Content, action: Action): MarchScope = MarchScope(content).apply {
        when (action) {
            is Action.ChangeEmail -> {
                // A fresh Content keeps only the new address, so isValid goes back to false and
                // any earlier error is cleared until EmailValidated arrives.
                state = State.Content(action.email)
                addStep { ValidateEmailCoroutine(action) }
                addStep { ShowStateAfterAction(this) }
            }
            is Action.EmailValidated -> {
                // copy keeps the current error; only the address and the validity flag change.
                state = content.copy(email = action.email, isValid = action.isValid)
                addStep { ShowContentState(this) }
            }
            // Only a valid address is sent.
            is Action.SendEmail -> if (content.isValid) {
                // The address sent is the one already held in state, not one taken from the
                // action.
                state = State.Loading(content.email)
                addStep { SendEmailCoroutine(action, content) }
                addStep { ShowLoadingState(this) }
            } else {
                addStep { ShowContentState(this) }
            }
            is Action.CheckExpiration -> {
                addStep { CheckExpirationCoroutine(action) }
                addStep { ShowStateAfterAction(this) }
            }
            is Action.ProcessExpired -> {
                // The state is left unchanged for an expired process.
                addStep { ResetProcessEffectCoroutine(); awaitForever() }
                addStep { ShowContentState(this) }
            }
            else -> addStep { ShowContentState(this) }
        }
    }

    private fun loading(loading: State.Loading, action: Action): MarchScope = when (action) {
        is Action.ConfirmEmail -> MarchScope(loading).apply {
            addStep { ConfirmEmailCoroutine(action) }
            addStep { ShowStateAfterSend(this) }
        }
        is Action.SendEmailSuccess -> MarchScope(State.Content(loading.email, true)).apply {
            addStep { ShowNextStepEffectCoroutine(action); awaitForever() }
            addStep { ShowStateAfterContent(this) }
        }
        is Action.SendEmailFailure -> MarchScope(State.Content(loading.email, true, action.failure.message)).apply {
            addStep { ShowContentState(this) }
        }
        // Anything else has cut the request short: back to the address, as entered.
        else -> content(State.Content(loading.email, true), action)
    }
}
