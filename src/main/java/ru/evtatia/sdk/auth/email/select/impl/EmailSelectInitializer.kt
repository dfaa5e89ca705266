/*
 * Seeds a scope with State.Initial, lets EmailSelectSetup built from the store fill it, then
 * returns the resulting sources and state.
 */
package ru.evtatia.sdk.auth.email.select.impl

import ru.evtatia.sdk.auth.email.select.EmailSelect
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.march.Outcome

// Produces the initial state and startup actions of the EmailSelect feature.
internal object EmailSelectInitializer : (MarchStore) -> Outcome {

    override fun invoke(input: MarchStore): Outcome {
        val scope = MarchScope<EmailSelect.State, EmailSelect.Action>(EmailSelect.State.Initial)
        // Must run before the scope is read, or its queued sources and state changes are missed.
        EmailSelectSetup(input).invoke(scope)
        return Outcome(scope.sources, scope.state)
    }
}
