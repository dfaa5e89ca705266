/*
 * Suspendable command that emits ShowNextStep carrying the process of a ConfirmEmailSuccess
 * action; any other action type makes the cast throw.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class EmitNextStepEffect(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        logic.showEffect(EmailConfirm.Effect.ShowNextStep((action as EmailConfirm.Action.ConfirmEmailSuccess).process))
    }
}
