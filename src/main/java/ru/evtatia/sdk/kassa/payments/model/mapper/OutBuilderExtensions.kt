package ru.evtatia.sdk.kassa.payments.model.mapper

import ru.evtatia.sdk.march.MarchScope

/** The step helpers under the object name the payment SDK's handlers use. */
object OutBuilderExtensions {
    /** A step that only sends an effect: it must not end the round, so it waits afterwards. */
    fun addEffect(builder: MarchScope, effect: suspend () -> Any?) = k_2.k(builder, effect)

    /** A step that returns the next action. */
    fun addSource(builder: MarchScope, source: suspend () -> Any?) = k_2.j(builder, source)
}
