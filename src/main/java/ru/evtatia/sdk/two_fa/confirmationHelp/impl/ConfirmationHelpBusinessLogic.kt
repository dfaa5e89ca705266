/*
 * Reduces the help screen's actions without changing its state. A HelpClick first adds a step that
 * emits the OpenBrowser effect. Every action then shows the same state again, and the scope's
 * queued steps and state are returned together as an Outcome.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp

internal class ConfirmationHelpBusinessLogic(
    private val showState: suspend (Any?) -> Any?,
    private val showEffect: suspend (Any?) -> Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = MarchScope(state).apply {
            if (action is ConfirmationHelp.Action.HelpClick) {
                addStep { showEffect(ConfirmationHelp.Effect.OpenBrowser); awaitForever() }
            }
            addStep { showState(state) }
        }
        return Outcome(scope.sources, scope.state)
    }
}
