/*
 * Confirms the code from a ConfirmCode action for the process held in the Content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

class ConfirmCodeCoroutine(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
    private val code: PhoneCall.Action.ConfirmCode
) {

    /**
     * Each invoke makes one interactor call; the attempts-left value is read from the captured
     * state's session.
     */
    suspend operator fun invoke() = logic.interactor.confirmCode(
        processId = content.processId,
        code = code.code,
        attemptsLeft = content.session.attemptsLeft
    )

}
