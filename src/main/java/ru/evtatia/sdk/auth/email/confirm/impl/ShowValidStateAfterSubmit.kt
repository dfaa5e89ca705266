package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

/**
 * Renders the given state only; the confirmEmail call is in ConfirmEmailSubmit.
 */
internal suspend fun ShowValidStateAfterSubmit(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
