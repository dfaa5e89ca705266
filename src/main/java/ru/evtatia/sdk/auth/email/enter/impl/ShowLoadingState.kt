/*
 * Publishes whatever state the scope currently holds via showState; no loading state is built
 * here.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.MarchScope

internal suspend fun EmailEnterBusinessLogic.ShowLoadingState(scope: MarchScope) = showState(scope.state)
