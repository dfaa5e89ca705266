/*
 * Suspendable command that shows the scope's state again through the business logic and returns
 * the action showState yields.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.MarchScope

internal class ShowStateAgain(
    private val logic: EmailConfirmBusinessLogic,
    private val state: MarchScope
) : suspend () -> EmailConfirm.Action {

    override suspend operator fun invoke(): EmailConfirm.Action {
        // The state is taken from the scope when invoked, so later changes to it are picked up.
        return logic.showState(state.state)
    }
}
