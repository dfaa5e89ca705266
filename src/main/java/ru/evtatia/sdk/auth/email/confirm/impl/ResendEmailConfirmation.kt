/*
 * Suspendable command that passes a Retry action to the interactor's confirmEmailResend and
 * returns the action that call yields.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ResendEmailConfirmation(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        // Any other action type makes the cast throw.
        return logic.interactor.confirmEmailResend(action as EmailConfirm.Action.Retry)
    }
}
