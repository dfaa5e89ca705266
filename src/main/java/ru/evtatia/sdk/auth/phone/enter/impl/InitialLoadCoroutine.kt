/*
 * Suspend step that shows the scope's current state through the store and returns whatever
 * showState yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

internal class InitialLoadCoroutine(
        private val viewModel: MarchStore,
        private val holder: MarchScope
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // holder.state is read when the step runs, not when it is built.
        return viewModel.showState(holder.state)
    }
}
