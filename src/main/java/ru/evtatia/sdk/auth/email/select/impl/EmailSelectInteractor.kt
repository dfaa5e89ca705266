/*
 * Declares the suspending EmailSelect operations, each keyed by a process id and answering with an
 * EmailSelect.Action.
 */
package ru.evtatia.sdk.auth.email.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.email.select.EmailSelect

internal interface EmailSelectInteractor {

    suspend fun setEmail(processId: String, suggestionId: String): EmailSelect.Action

    suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): EmailSelect.Action
}
