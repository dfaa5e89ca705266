package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal class ShowValidState2(
    private val logic: EmailConfirmBusinessLogic,
    private val state: MarchScope
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        // The scope's current state is read each time this runs.
        return logic.showState(state.state)
    }
}
