/*
 * Shows the scope's current state; ActionDispatcher's first step when kind isn't 0.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.MarchScope

internal suspend fun showStateOnRetry(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
