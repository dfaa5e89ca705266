/*
 * Emits the ResetProcess effect through showEffect; no state is changed by this call.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.ResetProcessEffectCoroutine() {
    showEffect(EmailEnter.Effect.ResetProcess)
}
