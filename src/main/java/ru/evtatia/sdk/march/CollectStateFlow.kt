/*
 * Runs the given collector with three channels and a two-argument sink, passed unchanged in
 * constructor order.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.channels.Channel

internal class CollectStateFlow(
    private val collector: suspend (Channel<Any?>, Channel<Any?>, Channel<Any?>, (Any?, Any?) -> Any?) -> Any?,
    private val source: Channel<Any?>,
    private val target: Channel<Any?>,
    private val effect: Channel<Any?>,
    private val sink: (Any?, Any?) -> Any?,
) {
    suspend operator fun invoke() {
        collector(source, target, effect, sink)
    }
}
