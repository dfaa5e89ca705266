/*
 * Shows the state currently stored in the scope by delegating to showState.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.MarchScope

internal suspend fun EmailEnterBusinessLogic.ShowStateAfterSend(scope: MarchScope) =
    showState(scope.state)
