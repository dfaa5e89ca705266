/*
 * Suspend step that hands a CheckExpiration action to the interactor's checkExpiration and returns
 * the action it yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class CheckExpirationCoroutine(
        private val logic: PhoneEnterBusinessLogic,
        private val action: PhoneEnter.Action,
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // Any other action type makes this cast throw ClassCastException.
        return logic.interactor.checkExpiration(action as PhoneEnter.Action.CheckExpiration)
    }
}
