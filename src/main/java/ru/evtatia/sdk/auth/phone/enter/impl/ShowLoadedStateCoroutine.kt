/*
 * Suspend step that hands the scope's current state to the business logic's showState and returns
 * its action.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.MarchScope

internal class ShowLoadedStateCoroutine(
    private val logic: PhoneEnterBusinessLogic,
    private val holder: MarchScope,
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // Reads holder.state when invoked, so it reflects any change made since construction.
        return logic.showState(holder.state)
    }
}
