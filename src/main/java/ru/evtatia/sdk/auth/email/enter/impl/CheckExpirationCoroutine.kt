/*
 * Forwards a CheckExpiration action to the interactor; any other action type throws
 * ClassCastException.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.CheckExpirationCoroutine(action: EmailEnter.Action) =
    interactor.checkExpiration(action as EmailEnter.Action.CheckExpiration)
