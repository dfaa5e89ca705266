package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal class ShowProgressStateAgain(
    private val logic: EmailConfirmBusinessLogic,
    private val state: MarchScope
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        // state.state is read at invoke time, not when this object is built.
        return logic.showState(state.state)
    }
}
