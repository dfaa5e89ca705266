package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal object ContentInitializer : (MarchStore) -> Outcome {

    // Starts in the content state and lets the setup fill in the scope before the result is built.
    override fun invoke(args: MarchStore): Outcome {
        val scope = MarchScope(QrAuthSuccess.State.Content)
        // Runs before the scope is read, so the returned sources and state include whatever the
        // setup added.
        ContentScopeSetup(args).invoke(scope)
        return Outcome(scope.sources, scope.state)
    }
}
