/*
 * Starts an auth session using the process id held by the error state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun startAuthSessionForError(logic: EmailConfirmBusinessLogic, error: EmailConfirm.State.Error) =
    logic.interactor.startAuthSession(processId = error.processId)
