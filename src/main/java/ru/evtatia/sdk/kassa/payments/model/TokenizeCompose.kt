package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

/** The name the tokenize screen collects its store's states by. */
@Composable
fun observeState(states: LiveData<Any?>, initial: Any?, mapper: (Any?) -> Any?): State<Any?> =
    collectState(states, initial, mapper)
