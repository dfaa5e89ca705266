package ru.evtatia.sdk.march

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The store's suspending parts, as createStore builds them; the trailing continuation is unused.

/** Shows a state (rendered on the dispatcher) and waits for the next action. */
@Suppress("UNUSED_PARAMETER")
class ShowStateStep(
    private val dispatcher: CoroutineDispatcher,
    private val actions: LoggingChannel<Any?>,
    private val render: (Any?) -> Any?,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? {
        withContext(dispatcher) { render(state) }
        return actions.receive()
    }
}

/** Sends a one-off effect. */
@Suppress("UNUSED_PARAMETER")
class SendEffectStep(private val effects: LoggingChannel<Any?>, continuation: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(effect: Any?): Any? = effects.send(effect)
}

/** Waits for the next action. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class AwaitActionStep(private val actions: LoggingChannel<Any?>, continuation: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AwaitStoreEvent(actions).invoke()
}

/** Hands every item of a channel to a callback, until the channel closes. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ChannelForwarder(
    private val channel: LoggingChannel<Any?>,
    private val callback: Function1<*, Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        IterateFlowCollector(channel.channel) { (callback as (Any?) -> Any?).invoke(it) }.invoke()
}

/**
 * The store's loop: the steps of the current outcome run together in the steps scope, the first
 * action one of them returns ends the round, and the logic turns state and action into the next
 * outcome. The action channel closes when the loop ends.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class StoreLoop(
    private val initial: Outcome,
    private val scopes: J.C_2,
    private val actions: LoggingChannel<Any?>,
    private val logic: (Any?, Any?) -> Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var outcome = initial
        try {
            while (true) {
                val action = firstAction(outcome.sources)
                outcome = logic(outcome.state, action) as Outcome
            }
        } finally {
            actions.close()
        }
    }

    private suspend fun firstAction(sources: List<suspend () -> Any?>): Any? {
        if (sources.isEmpty()) awaitCancellation()
        val results = Channel<Any?>(1)
        val round = CoroutineScope(scopes.b.coroutineContext + Job(scopes.b.coroutineContext[Job]))
        for (source in sources) round.launch { results.send(source()) }
        return try {
            results.receive()
        } finally {
            round.cancel()
        }
    }
}
