package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal object LoadingInitializer : (MarchStore) -> Outcome {

    // Starts in the loading state and lets the setup fill in the scope before the result is built.
    override fun invoke(args: MarchStore): Outcome {
        val scope = MarchScope(QrAuthInfo.State.Loading)
        // Runs before the scope is read, so the returned sources and state include whatever the
        // setup added.
        LoadingScopeSetup(args).invoke(scope)
        return Outcome(scope.sources, scope.state)
    }
}
