package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.MarchScope

/**
 * Passes scope.state through unchanged; the code is not validated here.
 */
internal suspend fun showValidStateRender(logic: EmailConfirmBusinessLogic, scope: MarchScope) =
    logic.showState(scope.state)
