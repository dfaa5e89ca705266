/*
 * Decides the phone step's next state from the current state and action. Each accepted pair yields
 * a scope whose first step shows the new state, plus at most one more step that calls the service
 * through a coroutine object or sends an effect. Pairs it doesn't expect, such as SelectCountry
 * while Content is shown, keep the current state and only show it again. The number is checked
 * locally before any SetPhone call.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class PhoneEnterBusinessLogic(
    private val stateOutput: suspend (Any?) -> Any?,
    private val effectOutput: suspend (Any?) -> Any?,
    private val actionSource: suspend () -> Any?,
    val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?,
) : (Any?, Any?) -> Any? {

    suspend fun showState(state: Any?): PhoneEnter.Action = stateOutput(state) as PhoneEnter.Action

    suspend fun showEffect(effect: PhoneEnter.Effect) {
        effectOutput(effect)
    }

    override fun invoke(state: Any?, action: Any?): Any? {
        // Both casts assume the store gives only PhoneEnter states and actions.
        val scope = next(state as PhoneEnter.State, action as PhoneEnter.Action)
        return Outcome(scope.sources, scope.state)
    }

    private fun next(state: PhoneEnter.State, action: PhoneEnter.Action): MarchScope = when {
        // Accepted in any state, so a repeated check starts again from the spinner.
        action is PhoneEnter.Action.CheckExpiration -> progress().apply {
            addStep(CheckExpirationCoroutine(this@PhoneEnterBusinessLogic, action))
        }
        action is PhoneEnter.Action.ProcessActive -> show(PhoneEnter.State.Content(action.process))
        // Countries wraps the whole Content, so SelectCountry can return to it with only the
        // country changed.
        action is PhoneEnter.Action.ShowCountries && state is PhoneEnter.State.Content ->
            show(PhoneEnter.State.Countries(state)).apply {
                // The effect lets a host open its own picker; it must not end the round.
                val effect = ShowCountriesEffectCoroutine(this@PhoneEnterBusinessLogic, state)
                addStep { effect(); awaitForever() }
            }
        action is PhoneEnter.Action.SelectCountry && state is PhoneEnter.State.Countries ->
            show(state.content.copy(selectedCountry = action.country, error = null))
        action is PhoneEnter.Action.SetPhone && state is PhoneEnter.State.Content -> {
            // The new number replaces the old one, and any earlier error is cleared before the
            // check.
            val content = state.copy(phone = action.phone, error = null)
            val error = phoneError(content)
            if (error != null) {
                show(content.copy(error = error))
            } else {
                // The checked content goes to the call step along with the action.
                progress().apply { addStep(SetPhoneCoroutine(this@PhoneEnterBusinessLogic, action, content)) }
            }
        }
        action is PhoneEnter.Action.SetPhoneSuccess -> show(PhoneEnter.State.Loaded(action.process, action.phone))
        action is PhoneEnter.Action.ConfirmPhone && state is PhoneEnter.State.Loaded -> progress().apply {
            addStep(ConfirmPhoneCoroutine(this@PhoneEnterBusinessLogic, action))
        }
        action is PhoneEnter.Action.ConfirmPhoneSuccess -> show(PhoneEnter.State.Progress).apply {
            // The next screen takes over; the spinner stays until it does.
            addStep { showEffect(PhoneEnter.Effect.ShowNextStep(action.process)); awaitForever() }
        }
        // The phone was checked here already, so a failure means the process can't go on.
        action is PhoneEnter.Action.Fail -> show(PhoneEnter.State.Error(action.failure))
        // Reset is accepted only from Error; the same Error state is shown again and the reset
        // effect is sent.
        action is PhoneEnter.Action.Reset && state is PhoneEnter.State.Error -> show(state).apply {
            val reset = ResetProcessEffectCoroutine(this@PhoneEnterBusinessLogic)
            addStep { reset(); awaitForever() }
        }
        else -> show(state)
    }

    private fun progress(): MarchScope = show(PhoneEnter.State.Progress)

    // Every state is shown by the step of its kind.
    private fun show(state: PhoneEnter.State): MarchScope = MarchScope(state).also { scope ->
        scope.addStep(
            when (state) {
                is PhoneEnter.State.Content -> ShowContentStateCoroutine(this, scope)
                is PhoneEnter.State.Countries -> ShowCountriesStateCoroutine(this, scope)
                is PhoneEnter.State.Loaded -> ShowLoadedStateCoroutine(this, scope)
                is PhoneEnter.State.Error -> ShowErrorStateCoroutine(this, scope)
                // PreLoad and Progress share one show step. Adding a State subtype needs a branch
                // here, because this when is used as a value and must be exhaustive.
                PhoneEnter.State.PreLoad, PhoneEnter.State.Progress -> ShowProgressStateCoroutine(this, scope)
            }
        )
    }

    // An international number has 8 to 15 digits with the prefix (E.164).
    private fun phoneError(content: PhoneEnter.State.Content): String? {
        // Digits of the prefix count too: RU +7 with "912 345-67-89" gives 1 + 10 = 11, which lies
        // inside 8 to 15.
        val digits = content.selectedCountry.prefix.count(Char::isDigit) + content.phone.count(Char::isDigit)
        return when {
            // Spaces, hyphens and brackets are allowed. Any other non-digit is reported first,
            // even when the number is also too short.
            content.phone.any { !it.isDigit() && it !in " -()" } -> "Номер может содержать только цифры"
            digits < MIN_DIGITS -> "Введите номер полностью"
            digits > MAX_DIGITS -> "Слишком длинный номер"
            else -> null
        }
    }

    private companion object {
        /**
         * For Belarus, whose prefix 375 has three digits, this leaves 5 to 12 digits for the
         * number itself.
         */
        const val MIN_DIGITS = 8
        const val MAX_DIGITS = 15
    }
}
