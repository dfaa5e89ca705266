/*
 * Checks a typed code on the Error state: the CodeChanged action supplies the code, and the
 * error's session supplies the expected code length.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

class CheckCodeCoroutine(
    private val logic: PhoneCallBusinessLogic,
    private val changed: PhoneCall.Action.CodeChanged,
    private val error: PhoneCall.State.Error
) {

    suspend operator fun invoke() = logic.interactor.checkCode(
        code = changed.code,
        codeLength = error.session.codeLength
    )
}
