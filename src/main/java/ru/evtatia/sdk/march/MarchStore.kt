package ru.evtatia.sdk.march

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel

/**
 * The store a screen holds: its states as LiveData, its effects and failures as channels, and the
 * actions the UI sends in.
 */
class MarchStoreFactory(
    states: MutableLiveData<Any?>,
    val effects: LoggingChannel<Any?>,
    val failures: LoggingChannel<Any?>,
    private val actions: LoggingChannel<Any?>,
) : ViewModel() {
    val states: LiveData<Any?> = states

    fun dispatch(action: Any?) {
        actions.trySend(action)
    }
}

/**
 * What the business logic is given: show a state and wait for the next action, show a
 * one-off effect, wait for the next action without showing anything.
 */
class MarchStore(
    val showState: suspend (Any?) -> Any?,
    val showEffect: suspend (Any?) -> Any?,
    val awaitAction: suspend () -> Any?,
) {
    operator fun component1() = showState
    operator fun component2() = showEffect
    operator fun component3() = awaitAction
}

/**
 * Builds the store's next outcome: the state to show and the steps to run. The store runs the
 * steps together; the first to return an action ends the round.
 */
class MarchScope(var state: Any?) {
    val sources: MutableList<suspend () -> Any?> = ArrayList()
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <S, A> MarchScope(state: S): MarchScope = MarchScope(state as Any?)

/** A state and the steps that run while it is shown. */
class Outcome(val sources: List<suspend () -> Any?>, val state: Any?)

/** A channel that logs what is sent through it. */
class LoggingChannel<T>(val channel: Channel<T>, private val log: (Any?) -> Any?) : Channel<T> by channel {
    override suspend fun send(element: T) {
        log(element)
        channel.send(element)
    }

    override fun trySend(element: T) = channel.trySend(element).also { log(element) }
}

/** A log line for one of the store's channels (index: 0 actions, 2 effects, 3 failures, 4 states). */
class IndexedCallback(private val callback: (Any?, Any?) -> Unit, private val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?) = callback(index, value)
}

/** A step that hands the callback to whoever handles it and then waits: it ends no round. */
class HandlerEntry(private val func: (Any?) -> Unit) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        func(Unit)
        awaitCancellation()
    }
}

class ListenerEntry(private val listener: (Any?) -> Unit) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        listener(Unit)
        awaitCancellation()
    }
}
