package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

// Produces the initial state and startup actions of the AuthFinishingFailure feature.
internal object AuthFinishingFailureInitializer : (MarchStore) ->
        Outcome {

    override fun invoke(input: MarchStore): Outcome {
        val scope = MarchScope<AuthFinishingFailure.State, AuthFinishingFailure.Action>(AuthFinishingFailure.State.Init)
        // Starts from State.Init. This must run before scope.sources and scope.state are read, or
        // the returned init misses what EntryPointAction queued or set.
        EntryPointAction(input).invoke(scope)
        return Outcome(scope.sources, scope.state)
    }
}
