package ru.evtatia.sdk.two_fa

import ru.evtatia.sdk.two_fa.domain.SessionType

/** The nav host's route helpers under the file class name the payment SDK calls them by. */
@Suppress("FunctionName")
internal object TwoFaNavHostKt {
    fun `TwoFaNavHost$navigateTo`(sessionType: SessionType): String =
        ru.evtatia.sdk.two_fa.`TwoFaNavHost$navigateTo`(sessionType)

    fun `TwoFaNavHost$getNextAvailableSession`(sessions: List<*>): SessionType? =
        ru.evtatia.sdk.two_fa.`TwoFaNavHost$getNextAvailableSession`(sessions)
}
