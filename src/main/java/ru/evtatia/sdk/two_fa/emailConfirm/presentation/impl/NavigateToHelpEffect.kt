/*
 * Emits the NavigateToHelp effect through the business logic, with the same body as
 * navigateToHelpAction.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun navigateToHelpEffect(logic: EmailConfirmBusinessLogic) {
    logic.showEffect(EmailConfirm.Effect.NavigateToHelp)
}
