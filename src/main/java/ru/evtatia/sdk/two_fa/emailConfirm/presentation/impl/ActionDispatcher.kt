package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * Adds two steps to the scope for the given content: showing the current state, followed by
 * confirming the code when [kind] is 0, or by starting a new auth session otherwise.
 */
internal class ActionDispatcher(
    private val logic: EmailConfirmBusinessLogic,
    private val content: EmailConfirm.State.Content,
    private val kind: Int
) : (MarchScope) -> Unit {

    override fun invoke(scope: MarchScope) {
        with(scope) {
            // Only 0 selects confirmation; every other value, negative included, starts a new
            // session.
            when (kind) {
                0 -> {
                    // Each branch queues showing the state before its interactor call.
                    addStep { showStateOnLoad(logic, scope) }
                    addStep { confirmCodeAction(logic, content) }
                }

                else -> {
                    // Retry reuses this content's processId for the new session.
                    addStep { showStateOnRetry(logic, scope) }
                    addStep { startAuthSessionForContent(logic, content) }
                }
            }
        }
    }
}
