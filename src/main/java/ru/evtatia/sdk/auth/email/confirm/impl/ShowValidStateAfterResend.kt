package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

/**
 * Renders the given state only; this function sends no resend request itself.
 */
internal suspend fun ShowValidStateAfterResend(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
