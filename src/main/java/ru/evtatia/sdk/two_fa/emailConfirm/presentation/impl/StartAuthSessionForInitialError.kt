/*
 * Starts an auth session using the process id held by the initial error state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun startAuthSessionForInitialError(logic: EmailConfirmBusinessLogic, initialError: EmailConfirm.State.InitialError) =
    logic.interactor.startAuthSession(processId = initialError.processId)
