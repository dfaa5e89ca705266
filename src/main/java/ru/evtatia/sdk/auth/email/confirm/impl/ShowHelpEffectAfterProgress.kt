package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

/**
 * Emits only the ShowHelp effect; this function never touches state.
 */
internal suspend fun showHelpEffectAfterProgress(logic: EmailConfirmBusinessLogic) =
    logic.showEffect(EmailConfirm.Effect.ShowHelp)
