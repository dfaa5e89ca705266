package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * A store that opens on a code being confirmed sends it again.
 */
internal class ConfirmStateSource(
    private val factory: SmsConfirmViewModelFactory,
    private val state: SmsConfirm.State.Confirm
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return confirmCode(factory, state)
    }
}
