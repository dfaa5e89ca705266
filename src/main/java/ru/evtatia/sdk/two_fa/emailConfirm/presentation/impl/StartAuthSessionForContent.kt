/*
 * Starts an auth session for the content state's process id; ActionDispatcher's second step when
 * kind isn't 0.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun startAuthSessionForContent(logic: EmailConfirmBusinessLogic, content: EmailConfirm.State.Content) =
    logic.interactor.startAuthSession(processId = content.processId)
