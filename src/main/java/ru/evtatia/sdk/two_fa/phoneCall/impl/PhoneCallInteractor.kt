/*
 * Each call reports its outcome as a PhoneCall.Action, failures included, for the call store to
 * handle.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

interface PhoneCallInteractor {
    suspend fun startAuthSession(processId: String): PhoneCall.Action

    suspend fun checkCode(code: String, codeLength: Int): PhoneCall.Action

    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action

    /**
     * nextSessionType may be null when no other way to confirm is offered.
     */
    suspend fun nextAvailableSessionOption(nextSessionType: SessionType?): PhoneCall.Action
}
