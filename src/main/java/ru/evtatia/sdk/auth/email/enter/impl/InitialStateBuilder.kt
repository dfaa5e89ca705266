package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/**
 * Builds a store's first output: a Content state plus the sources EmailConfirmAction registers.
 */
internal object InitialStateBuilder : (MarchStore) ->
        Outcome {

    /**
     * @suppress
     */
    @Suppress("FunctionName")
    override fun invoke(store: MarchStore): Outcome {
        // A new handler is made on each call, bound to the store passed in.
        val effectHandler = EmailConfirmAction(store)
        // Content() with defaults is the starting state; the handler may replace it.
        val scope = MarchScope<EmailEnter.State, EmailEnter.Effect>(EmailEnter.State.Content())
        // The handler fills the scope before the initial output is taken from it
        effectHandler(scope)
        return Outcome(scope.sources, scope.state)
    }
}
