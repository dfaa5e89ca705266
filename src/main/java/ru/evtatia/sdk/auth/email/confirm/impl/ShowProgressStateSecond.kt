/*
 * Has the same body as the First variant: it forwards scope.state to showState unchanged.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.MarchScope

internal suspend fun showProgressStateSecond(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
