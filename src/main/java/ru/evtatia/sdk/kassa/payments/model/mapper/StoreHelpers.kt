package ru.evtatia.sdk.kassa.payments.model.mapper

import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStoreFactory

// createStore also takes lambdas with a parameter (or destructuring one) for its two factories.
@JvmName("createStoreWith")
fun <L> createStore(feature: String, initial: (MarchStore) -> Any?, logic: (MarchStore) -> L): MarchStoreFactory =
    createStore(feature, { initial(this) }, { logic(this) })

/** The store helpers under the object name some callers use. */
object ModelMappers {
    fun createStore(feature: String, initial: MarchStore.() -> Any?, logic: MarchStore.() -> Any?): MarchStoreFactory =
        ru.evtatia.sdk.kassa.payments.model.mapper.createStore(feature, initial, logic)

    @JvmName("createStoreWith")
    fun <L> createStore(feature: String, initial: (MarchStore) -> Any?, logic: (MarchStore) -> L): MarchStoreFactory =
        ru.evtatia.sdk.kassa.payments.model.mapper.createStore(feature, initial, logic)
}

/** Adds a step that returns the next action; the first step to return one ends the round. */
fun MarchScope.addStep(step: suspend () -> Any?) {
    sources.add(step)
}

object PaymentUiMappers {
    fun addStep(scope: MarchScope, step: suspend () -> Any?) = scope.addStep(step)
}
