/*
 * Passes the scope's current state unchanged to the business logic's showState.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.MarchScope

internal suspend fun showStateOnSuccess(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
