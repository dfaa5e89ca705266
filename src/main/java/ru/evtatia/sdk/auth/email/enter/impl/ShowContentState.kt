/*
 * Republishes the scope's current state through showState without altering it first.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.MarchScope

internal suspend fun EmailEnterBusinessLogic.ShowContentState(scope: MarchScope) =
    showState(scope.state)
