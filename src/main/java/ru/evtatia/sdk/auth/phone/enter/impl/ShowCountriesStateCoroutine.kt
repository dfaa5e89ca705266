/*
 * Suspend step that shows the scope's current state through the business logic and returns the
 * resulting action.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.MarchScope

internal class ShowCountriesStateCoroutine(
    private val logic: PhoneEnterBusinessLogic,
    private val holder: MarchScope,
) : suspend () -> PhoneEnter.Action {
    override suspend fun invoke(): PhoneEnter.Action {
        // holder.state is read only when the step runs, so it is the latest state.
        return logic.showState(holder.state)
    }
}
