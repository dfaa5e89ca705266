/*
 * Sends ShowNextStep with the ForgotEmailSuccess action's process; other actions throw
 * ClassCastException at the cast.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun showNextStepAfterForgotEmail(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action) =
    logic.showEffect(EmailConfirm.Effect.ShowNextStep((action as EmailConfirm.Action.ForgotEmailSuccess).process))
