/*
 * Suspend step that asks the interactor to confirm the phone for a registration process and
 * returns the next action.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ConfirmPhoneCoroutine(
        private val logic: PhoneEnterBusinessLogic,
        private val action: PhoneEnter.Action
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // Only the processId of the ConfirmPhone action is passed on, and any other action type
        // makes the cast throw ClassCastException.
        return logic.interactor.registrationConfirmPhone(
                processId = (action as PhoneEnter.Action.ConfirmPhone).processId
        )
    }
}
