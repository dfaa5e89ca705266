package ru.evtatia.sdk.kassa.payments.model.mapper

import ru.evtatia.sdk.march.MarchScope

/** The step helpers under the object name the two-factor handlers use. */
object k_2 {
    /** Adds a step that returns the next action. */
    fun j(scope: MarchScope, step: suspend () -> Any?) = scope.addStep(step)

    /** Adds a step that only sends an effect: it must not end the round, so it waits afterwards. */
    fun k(scope: MarchScope, step: suspend () -> Any?) = scope.addStep {
        step()
        awaitForever()
    }
}
