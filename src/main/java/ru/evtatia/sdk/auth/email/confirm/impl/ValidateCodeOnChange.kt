/*
 * Passes a CodeChanged action's code and secretLength to interactor.validateCode and returns its
 * result; other actions throw ClassCastException.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal suspend fun validateCodeOnChange(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action) =
    logic.interactor
        .validateCode((action as EmailConfirm.Action.CodeChanged).code, action.secretLength)
