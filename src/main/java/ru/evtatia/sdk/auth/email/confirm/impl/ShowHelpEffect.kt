/*
 * Sends the ShowHelp effect through the logic's showEffect; no state change.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun ShowHelpEffect(logic: EmailConfirmBusinessLogic) {
    logic.showEffect(EmailConfirm.Effect.ShowHelp)
}
