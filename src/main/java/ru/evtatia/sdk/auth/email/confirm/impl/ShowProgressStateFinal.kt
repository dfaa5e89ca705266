package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal class ShowProgressStateFinal(
    private val logic: EmailConfirmBusinessLogic,
    private val state: MarchScope
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        // The scope's state is read on each invoke, so it reflects the latest value.
        return logic.showState(state.state)
    }
}
