/*
 * Hands scope.state unchanged to showState, with the same body as the Second and Third variants.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.MarchScope

internal suspend fun showProgressStateFirst(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
