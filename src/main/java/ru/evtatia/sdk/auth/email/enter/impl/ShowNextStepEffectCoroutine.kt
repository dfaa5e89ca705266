/*
 * Emits ShowNextStep carrying the process from a SendEmailSuccess action; any other action type
 * fails the cast.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal suspend fun EmailEnterBusinessLogic.ShowNextStepEffectCoroutine(action: EmailEnter.Action) {
    showEffect(EmailEnter.Effect.ShowNextStep((action as EmailEnter.Action.SendEmailSuccess).process))
}
