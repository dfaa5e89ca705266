/*
 * Checks the CodeChanged action's code against the code length taken from the error state's
 * session, not from the action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun validateCodeAction(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action.CodeChanged, error: EmailConfirm.State.Error) =
    logic.interactor.validateCode(
        code = action.confirmCode,
        codeLength = error.session.codeLength
    )
