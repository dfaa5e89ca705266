package ru.evtatia.sdk.kassa.payments.model.mapper

import ru.evtatia.sdk.march.MarchScope

/** The step helpers the payment SDK's and the two-factor handlers use. */
object OutBuilderExtensions {
    /** A step that only sends an effect: it must not end the round, so it waits afterwards. */
    fun addEffect(builder: MarchScope, effect: suspend () -> Any?) = builder.addStep {
        effect()
        awaitForever()
    }

    /** A step that returns the next action. */
    fun addSource(builder: MarchScope, source: suspend () -> Any?) = builder.addStep(source)
}
