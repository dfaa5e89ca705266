/*
 * Passes the confirm state's process id, code and remaining attempts to the interactor; any other
 * state makes the cast throw.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun confirmCode(
    factory: SmsConfirmViewModelFactory,
    state: SmsConfirm.State
): SmsConfirm.Action {
    val confirmState = state as SmsConfirm.State.Confirm
    return factory.interactor.confirmCode(
        processId = confirmState.processId,
        code = confirmState.confirmCode,
        attemptsLeft = confirmState.session.attemptsLeft
    )
}
