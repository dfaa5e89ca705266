package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composer

// The runtime's Updater.set for a changed compound key hash (ComposeLambda kind 15): the new
// value is remembered and handed to the node.
@Suppress("ClassName")
object E_2 {
    fun <T, V> j(key: Int, composer: Composer, value: V, setter: (T, V) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }
}
