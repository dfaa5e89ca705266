package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

/**
 * Renders the given state only; the ResetProcess effect is emitted by ResetProcessEffect.
 */
internal suspend fun ShowInvalidStateAfterReset(logic: EmailConfirmBusinessLogic, state: MarchScope) =
    logic.showState(state.state)
