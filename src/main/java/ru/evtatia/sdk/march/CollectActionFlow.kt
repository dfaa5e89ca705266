/*
 * Runs the given collector with both channels, the sink and only the first element of the action
 * pair.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.channels.Channel

internal class CollectActionFlow(
    private val collector: suspend (Channel<Any?>, Channel<Any?>, Any?, (Any?, Any?) -> Any?) -> Any?,
    private val source: Channel<Any?>,
    private val target: Channel<Any?>,
    private val action: Pair<Any?, Any?>,
    private val sink: (Any?, Any?) -> Any?,
) {
    suspend operator fun invoke() {
        // The second element of the action pair is never passed on.
        collector(source, target, action.first, sink)
    }
}
