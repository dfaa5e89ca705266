package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

/**
 * Renders the given state only; the resend call is in ConfirmEmailResend.
 */
internal suspend fun ShowInvalidStateAfterResend(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
