/*
 * Calls interactor.sendEmail with the cast SendEmail action and the email taken from the current
 * Content state.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.SendEmailCoroutine(action: EmailEnter.Action, state: EmailEnter.State.Content) =
    interactor.sendEmail(action as EmailEnter.Action.SendEmail, state.email)
