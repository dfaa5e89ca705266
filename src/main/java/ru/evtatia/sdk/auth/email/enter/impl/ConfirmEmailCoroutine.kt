/*
 * Casts the action to ConfirmEmail and asks the interactor to confirm registration for its
 * processId.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.ConfirmEmailCoroutine(action: EmailEnter.Action) =
    interactor.registrationConfirmEmail((action as EmailEnter.Action.ConfirmEmail).processId)
