/*
 * Passes scope.state straight to showState; the same state object is shown again.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.MarchScope

internal suspend fun EmailEnterBusinessLogic.ShowStateAfterContent(scope: MarchScope) =
    showState(scope.state)
