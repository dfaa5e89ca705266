/*
 * Suspend step that passes the scope's current state to the business logic's showState and returns
 * its action.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.MarchScope

internal class ShowProgressStateCoroutine(
    private val logic: PhoneEnterBusinessLogic,
    private val holder: MarchScope,
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // holder.state is read at invoke time rather than when the step is created.
        return logic.showState(holder.state)
    }
}
