package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.Action
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.Effect
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCardInteractor
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

/**
 * A store's logic built from the store's senders and one dependency; kind picks the logic. Kind 3
 * (the only one built, by FlowActionHandler) unbinds a saved card with the UnbindCardInteractor.
 */
class BusinessLogicBuilder(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?,
    private val source: suspend () -> Any?,
    private val dependency: Any?,
    @Suppress("unused") private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(state: Any?, action: Any?): Any? {
        val interactor = dependency as UnbindCardInteractor
        action as Action
        val card = when (state) {
            is State.Content -> state.card
            is State.Progress -> state.card
            // Before its card (k_2) the store takes only the screen's Show.
            else -> (action as Action.Show).card
        }
        val scope = when (action) {
            is Action.Show -> MarchScope(State.Content(card)).apply { addStep { showState(this.state) } }
            // The card stays on screen while the payment API answers.
            Action.Unbind -> MarchScope(State.Progress(card)).apply {
                addStep { showState(this.state) }
                addStep { interactor.unbind(card) }
            }
            Action.UnbindSuccess -> MarchScope(State.Content(card)).apply {
                addStep { showEffect(Effect.Unbound(card)); awaitForever() }
                addStep(source)
            }
            is Action.UnbindFailed -> MarchScope(State.Content(card)).apply {
                addStep { showEffect(Effect.Failed(card, action.message)); awaitForever() }
                addStep { showState(this.state) }
            }
        }
        return Outcome(scope.sources, scope.state)
    }
}
