/*
 * Validates the email carried by a ChangeEmail action through the interactor and returns its
 * result.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.ValidateEmailCoroutine(action: EmailEnter.Action) =
    interactor.validateEmail((action as EmailEnter.Action.ChangeEmail).email)
