/*
 * Hands the scope's present state to showState as is, returning that call's result.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.MarchScope

internal suspend fun EmailEnterBusinessLogic.ShowStateAfterAction(scope: MarchScope) =
    showState(scope.state)
