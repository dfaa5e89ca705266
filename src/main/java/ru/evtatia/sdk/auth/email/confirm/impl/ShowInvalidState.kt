/*
 * Shows whatever state the given MarchScope currently holds, without checking it is invalid.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal suspend fun ShowInvalidState(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
