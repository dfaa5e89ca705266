/*
 * Produces the feature's starting Outcome, which is a scope in PreLoad with one step that displays
 * that same scope's state.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentUiMappers
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStore

/**
 * Builds the initial [PhoneEnter.State.PreLoad] state with a step that shows it.
 */
internal object InitialStateProvider : Function1<MarchStore, Outcome> {
    override fun invoke(viewModel: MarchStore): Outcome {
        val marchScope = MarchScope(PhoneEnter.State.PreLoad)
        // The step shares marchScope, so it shows whatever state the scope holds when it runs,
        // which starts as PreLoad.
        PaymentUiMappers.addStep(marchScope, InitialLoadCoroutine(viewModel, marchScope))
        // Sources and state are read after addStep, so the Outcome holds the scope as that call
        // left it.
        return Outcome(marchScope.sources, marchScope.state)
    }
}
