/*
 * Confirms the email using the code stored in the Valid state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

/**
 * Action must be Submit, else the cast throws.
 */
internal suspend fun ConfirmEmailSubmit(logic: EmailConfirmBusinessLogic, valid: (EmailConfirm.State.Valid), action: EmailConfirm.Action) =
        logic.interactor.confirmEmail(valid.code, action as EmailConfirm.Action.Submit)
