/*
 * Passes a Retry action to the interactor's resend; other types fail the cast.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun ConfirmEmailResend(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action) =
    logic.interactor.confirmEmailResend(action as EmailConfirm.Action.Retry)
