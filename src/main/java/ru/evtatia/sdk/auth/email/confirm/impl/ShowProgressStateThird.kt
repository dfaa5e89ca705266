/*
 * Forwards scope.state as is to showState, exactly like the First and Second variants.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.MarchScope

internal suspend fun showProgressStateThird(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
