/*
 * Suspend step that emits the ShowHelp effect through the business logic, with the same body as
 * ShowHelpEffect.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class ShowHelpEffectOnClick(private val logic: SmsConfirmBusinessLogic) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(SmsConfirm.Effect.ShowHelp)
    }
}
