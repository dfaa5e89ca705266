/*
 * Shows the MarchScope's current state as is, with no check that it is valid.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal suspend fun ShowValidState(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
