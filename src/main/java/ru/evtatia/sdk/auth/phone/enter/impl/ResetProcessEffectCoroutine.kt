/*
 * Suspend step that emits the ResetProcess effect through the business logic and returns nothing.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ResetProcessEffectCoroutine(
    private val logic: PhoneEnterBusinessLogic
) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(
            PhoneEnter.Effect.ResetProcess
        )
    }
}
