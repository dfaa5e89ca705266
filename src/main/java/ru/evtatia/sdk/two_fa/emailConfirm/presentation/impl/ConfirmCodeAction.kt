/*
 * Asks the interactor to confirm the content state's code, passing its process id and remaining
 * session attempts.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun confirmCodeAction(logic: EmailConfirmBusinessLogic, content: EmailConfirm.State.Content) =
    logic.interactor.confirmCode(
        processId = content.processId,
        code = content.confirmCode,
        attemptsLeft = content.session.attemptsLeft
    )
