/*
 * Acts as the reducer of the phone-call store: each state and action yields a scope with the next
 * state and the sources to run, returned as an Outcome. The analytics logger sees every pair
 * first, with the state as it was before the change. Init waits for the call to be ordered,
 * InitialError waits for a retry, and Content and Error handle typed codes, confirmation, new
 * calls and a change of method. Whatever those two leave unhandled goes to common. Showing a state
 * returns the next action, and the interactor's answers come back as actions too.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.OutBuilderExtensions
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

class PhoneCallBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    val source: suspend () -> Any?,
    val interactor: PhoneCallInteractor,
    private val analyticsLogger: PhoneCall.AnalyticsLogger?
) : (Any?, Any?) -> Any? {

    /**
     * Whatever the shown state returns is cast to Action, so showing a state yields the store's
     * next action.
     */
    suspend fun showState(state: Any?): Action = showState.invoke(state) as Action

    suspend fun showEffect(effect: PhoneCall.Effect) {
        showEffect.invoke(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // These casts fix the kind of input, so states and actions of any other kind fail here
        // rather than inside a branch.
        state as State
        action as Action
        // The logger is called before the transition, so it sees the state the action arrived in,
        // for example Init with SessionStartSuccess.
        analyticsLogger?.invoke(state, action)
        val scope = when (state) {
            is State.Init -> init(state, action)
            is State.InitialError -> initialError(state, action)
            is State.Content -> content(state, action)
            is State.Error -> error(state, action)
        }
        return Outcome(scope.sources, scope.state)
    }

    private fun init(init: State.Init, action: Action) = when (action) {
        is Action.SessionStartSuccess -> MarchScope(State.Content(init.processId, action.session, init.nextSessionType)).apply {
            // The ordered session becomes Content, keeping nextSessionType from Init.
            OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
        }
        is Action.SessionStartFail -> MarchScope(State.InitialError(init.processId, action.failure, init.nextSessionType)).apply {
            OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
        }
        // The user can do nothing until the call is ordered, so the ordering goes on.
        else -> MarchScope(init).apply {
            OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
            // startAuthSession answers SessionStartSuccess or SessionStartFail, and the two
            // branches above turn these into Content or InitialError.
            OutBuilderExtensions.addSource(this) { interactor.startAuthSession(init.processId) }
        }
    }

    private fun initialError(initialError: State.InitialError, action: Action) = when (action) {
        is Action.RestartSession -> MarchScope(State.Init(initialError.processId, initialError.nextSessionType)).apply {
            OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
            OutBuilderExtensions.addSource(this) { interactor.startAuthSession(initialError.processId) }
        }
        else -> MarchScope(initialError).apply {
            OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
        }
    }

    private fun content(content: State.Content, action: Action) = MarchScope(content).apply {
        when (action) {
            is Action.CodeChanged -> {
                OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
                // checkCode answers ConfirmCode once the code is whole and made of digits, and
                // UpdateCode otherwise. UpdateCode lands in common and changes nothing.
                OutBuilderExtensions.addSource(this) { interactor.checkCode(action.code, content.session.codeLength) }
            }
            is Action.ConfirmCode -> {
                OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
                OutBuilderExtensions.addSource(this, ConfirmCodeCoroutine(this@PhoneCallBusinessLogic, content, action)::invoke)
            }
            is Action.ConfirmSuccess -> {
                OutBuilderExtensions.addEffect(this) { showEffect(PhoneCall.Effect.ConfirmSuccess) }
                OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
            }
            is Action.ConfirmFail -> {
                // The new session keeps the code length and takes its tries from the refusal: for
                // example, ConfirmFail with attemptsLeft 2 makes an Error showing 2 tries left.
                state = State.Error(
                    content.processId,
                    SessionPhoneCall(content.session.codeLength, action.attemptsLeft),
                    action.failure,
                    content.nextSessionType
                )
                OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
            }
            is Action.RestartSession -> ContentEffectHandler(this@PhoneCallBusinessLogic, content, 0)(this)
            is Action.ChangeSessionType -> ContentEffectHandler(this@PhoneCallBusinessLogic, content, 1)(this)
            is Action.NextSessionOptionAvailable -> ContentEffectHandler(this@PhoneCallBusinessLogic, content, 2)(this)
            else -> common(content.processId, content.nextSessionType, action)
        }
    }

    private fun error(error: State.Error, action: Action) = MarchScope(error).apply {
        when (action) {
            is Action.CodeChanged -> {
                // With no attempts left only a new call helps, so nothing is checked.
                if (error.session.attemptsLeft > 0) {
                    OutBuilderExtensions.addSource(this, CheckCodeCoroutine(this@PhoneCallBusinessLogic, action, error)::invoke)
                }
                OutBuilderExtensions.addSource(this, ShowStateCoroutineC(this@PhoneCallBusinessLogic, this)::invoke)
            }
            is Action.ConfirmCode -> {
                // The scope goes back to Content before confirming, because only content handles
                // ConfirmSuccess and ConfirmFail. Left in Error, those outcomes would reach common
                // and change nothing.
                val content = State.Content(error.processId, error.session, error.nextSessionType)
                state = content
                OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
                OutBuilderExtensions.addSource(this, ConfirmCodeCoroutine(this@PhoneCallBusinessLogic, content, action)::invoke)
            }
            is Action.RestartSession -> ErrorEffectHandler(this@PhoneCallBusinessLogic, error, 0)(this)
            is Action.ChangeSessionType -> ErrorEffectHandler(this@PhoneCallBusinessLogic, error, 1)(this)
            is Action.NextSessionOptionAvailable -> ErrorEffectHandler(this@PhoneCallBusinessLogic, error, 2)(this)
            else -> common(error.processId, error.nextSessionType, action)
        }
    }

    // Content and Error: a new call, or a failure the user is told about while the screen stays.
    private fun MarchScope.common(processId: String, nextSessionType: SessionType?, action: Action) {
        // A fresh session from a repeat call starts Content anew, so an Error with zero tries left
        // is left behind. UpdateCode and any other unlisted action change nothing here.
        when (action) {
            is Action.SessionStartSuccess -> state = State.Content(processId, action.session, nextSessionType)
            is Action.SessionStartFail -> OutBuilderExtensions.addEffect(this) { showEffect(PhoneCall.Effect.ShowFailure(action.failure)) }
            is Action.TechnicalFail -> OutBuilderExtensions.addEffect(this) { showEffect(PhoneCall.Effect.ShowFailure(action.failure)) }
            else -> Unit
        }
        // This source is added in every case, including the ignored actions.
        OutBuilderExtensions.addSource(this, ShowStateCoroutineB(this@PhoneCallBusinessLogic, this)::invoke)
    }
}
