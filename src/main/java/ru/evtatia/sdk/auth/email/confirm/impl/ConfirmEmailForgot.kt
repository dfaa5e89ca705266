/*
 * Passes a Forgot action to the interactor; other action types fail the cast.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun ConfirmEmailForgot(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action) =
    logic.interactor.confirmEmailForgot(action as EmailConfirm.Action.Forgot)
