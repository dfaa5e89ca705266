/*
 * Suspendable command that validates the code from a captured Progress state, using its
 * secretLength, and returns the interactor's resulting action.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ValidateCodeStep(
    private val logic: EmailConfirmBusinessLogic,
    private val state: EmailConfirm.State.Progress
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        return logic.interactor.validateCode(state.code, state.secretLength)
    }
}
