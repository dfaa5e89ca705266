package ru.evtatia.sdk.march

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel

// The three loops of StoreViewModelFactory's store. The logic turns (state, action) into a pair
// (new state or null, command or null); commands run and their actions come back in.

/** Applies every action to the state and passes each (state, command) pair on. */
internal object ActionLoop : suspend (Channel<Any?>, Channel<Any?>, Any?, (Any?, Any?) -> Any?) -> Any? {
    override suspend fun invoke(actions: Channel<Any?>, outputs: Channel<Any?>, initial: Any?, logic: (Any?, Any?) -> Any?): Any? {
        var state = initial
        for (action in actions) {
            val next = logic(state, action) as Pair<*, *>
            if (next.first != null) state = next.first
            outputs.send(next)
        }
        return Unit
    }
}

/** Runs every command; the action it yields goes back in, a failure goes to the errors. */
internal object CommandLoop : suspend (Channel<Any?>, Channel<Any?>, Channel<Any?>, (Any?, Any?) -> Any?) -> Any? {
    override suspend fun invoke(commands: Channel<Any?>, actions: Channel<Any?>, errors: Channel<Any?>, execute: (Any?, Any?) -> Any?): Any? {
        for (command in commands) {
            runCatching { execute(command, null) }
                .onSuccess { action -> if (action != null) actions.send(action) }
                .onFailure { errors.send(it) }
        }
        return Unit
    }
}

/** Shows each new state and hands each command to the command loop. */
internal object OutputLoop : suspend (CoroutineDispatcher, Channel<Any?>, (Any?) -> Any?, Channel<Any?>, Channel<Any?>) -> Any? {
    override suspend fun invoke(
        dispatcher: CoroutineDispatcher,
        outputs: Channel<Any?>,
        render: (Any?) -> Any?,
        effects: Channel<Any?>,
        commands: Channel<Any?>,
    ): Any? {
        for (output in outputs) {
            val (state, command) = output as Pair<*, *>
            if (state != null) render(state)
            if (command != null) commands.send(command)
        }
        return Unit
    }
}
