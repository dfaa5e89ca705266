/*
 * Suspendable command that takes no action and always emits the fixed ToEmailEntered effect
 * through the business logic.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class EmitToEmailEnteredEffect(
    private val logic: EmailConfirmBusinessLogic
) : suspend () -> Unit {


    override suspend operator fun invoke() {
        logic.showEffect(EmailConfirm.Effect.ToEmailEntered)
    }
}
