/*
 * Starts an SMS auth session for the process id from the factory's config.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun startAuthSession(factory: SmsConfirmViewModelFactory): SmsConfirm.Action {
    return factory.interactor.startAuthSession(factory.config.processId)
}
