/*
 * Sends the ResetProcess effect through the logic's showEffect; state is left untouched.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun ResetProcessEffect(logic: EmailConfirmBusinessLogic) {
    logic.showEffect(EmailConfirm.Effect.ResetProcess)
}
