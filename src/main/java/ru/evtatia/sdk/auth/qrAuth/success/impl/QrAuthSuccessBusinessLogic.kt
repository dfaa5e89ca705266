package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.Outcome

internal class QrAuthSuccessBusinessLogic(
    private val input: suspend (Any?) -> Any?,
    private val events: suspend () -> Any?,
) : (Any?, Any?) -> Any? {

    // Close is the only action: it asks the host to close the screen, then waits for the next one.
    override fun invoke(state: Any?, action: Any?): Any? {
        val scope = MarchScope(QrAuthSuccess.State.Content)
        if (action == QrAuthSuccess.Action.Close) {
            scope.addStep { input(QrAuthSuccess.Effect.CloseScreen); events() }
        } else {
            scope.addStep { events() }
        }
        return Outcome(scope.sources, scope.state)
    }
}
