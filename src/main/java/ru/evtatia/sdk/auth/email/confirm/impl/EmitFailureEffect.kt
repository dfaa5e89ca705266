/*
 * Suspendable command that turns a ConfirmEmailTechnicalError action into a ShowFailure effect on
 * the business logic.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class EmitFailureEffect(
    private val logic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action

) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // The cast throws for any other action type.
        logic.showEffect(EmailConfirm.Effect.ShowFailure((action as EmailConfirm.Action.ConfirmEmailTechnicalError).failure))
    }
}
