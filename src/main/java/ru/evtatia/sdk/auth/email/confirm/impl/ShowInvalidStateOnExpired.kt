package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

/**
 * Renders the given state only; no expiration check is made here.
 */
internal suspend fun ShowInvalidStateOnExpired(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
