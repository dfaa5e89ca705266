/*
 * Sends the fixed ShowExpireDialog effect via showEffect, reading no action or state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun showExpireDialogEffect(logic: EmailConfirmBusinessLogic) =
    logic.showEffect(EmailConfirm.Effect.ShowExpireDialog)
