package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.ReceiveChannel

// A store's states and effects, as a screen shows them.

/** Hands every effect of the channel to the handler while the screen is shown. */
@Composable
fun observeEffects(effects: ReceiveChannel<Any?>, handler: suspend (Any?) -> Unit) {
    val current by rememberUpdatedState(handler)
    LaunchedEffect(effects) {
        for (effect in effects) current(effect)
    }
}

/** The store's current state, mapped; the initial value until the store shows one. */
@Composable
fun collectState(states: LiveData<Any?>, initial: Any?, mapper: (Any?) -> Any?): State<Any?> =
    produceState(mapper(states.value ?: initial), states) {
        val observer = Observer<Any?> { value = mapper(it) }
        states.observeForever(observer)
        awaitDispose { states.removeObserver(observer) }
    }
