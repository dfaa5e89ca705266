package ru.evtatia.sdk.two_fa.smsConfirm.impl

/**
 * Sends the first SMS when the screen opens.
 */
internal class StartInitSource(private val factory: SmsConfirmViewModelFactory) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return startAuthSession(factory)
    }
}
