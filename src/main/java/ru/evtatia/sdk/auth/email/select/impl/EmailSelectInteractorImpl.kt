/*
 * Sends the picked suggestion id to EmailRepository and folds the result into SetEmailSuccess or
 * SetEmailFailure. The expiry check compares the clock with expireAt and counts the exact end time
 * as expired.
 */
package ru.evtatia.sdk.auth.email.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.email.EmailRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.email.select.EmailSelect

internal class EmailSelectInteractorImpl(
    private val emailRepository: EmailRepository
) : EmailSelectInteractor {

    /**
     * A failure is cast to Failure, so a throwable of another type throws ClassCastException here.
     */
    override suspend fun setEmail(processId: String, suggestionId: String): EmailSelect.Action =
        emailRepository.setEmail(processId, suggestionId).fold(
            onSuccess = { EmailSelect.Action.SetEmailSuccess(it) },
            onFailure = { EmailSelect.Action.SetEmailFailure(it as Failure) }
        )

    // The process ends at expireAt; its id is not needed to tell that.
    override suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): EmailSelect.Action =
        if (OffsetDateTime.now().isBefore(expireAt)) EmailSelect.Action.ProcessActive else EmailSelect.Action.ProcessExpired
}
