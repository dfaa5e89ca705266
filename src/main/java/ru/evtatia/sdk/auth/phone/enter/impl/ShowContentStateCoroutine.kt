/*
 * Suspend step that displays the scope's state through the business logic and returns the action
 * that showState yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.MarchScope

internal class ShowContentStateCoroutine(
        private val logic: PhoneEnterBusinessLogic,
        private val holder: MarchScope,
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // The state is read at run time, so changes made to holder before the step runs are shown.
        return logic.showState(holder.state)
    }
}
