package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

/**
 * Emits the same ShowHelp effect as showHelpEffectAfterProgress; state untouched.
 */
internal suspend fun showHelpEffectFromValid(logic: EmailConfirmBusinessLogic) =
    logic.showEffect(EmailConfirm.Effect.ShowHelp)
