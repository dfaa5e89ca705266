/*
 * Runs the given collector with the dispatcher, the channel, the callback and the two further
 * channels, unchanged and in constructor order.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel

internal class CollectEffectFlow(
    private val collector: suspend (CoroutineDispatcher, Channel<Any?>, (Any?) -> Any?, Channel<Any?>, Channel<Any?>) -> Any?,
    private val source: CoroutineDispatcher,
    private val action: Channel<Any?>,
    private val target: (Any?) -> Any?,
    private val effect: Channel<Any?>,
    private val sink: Channel<Any?>,
) {
    suspend operator fun invoke() {
        collector(source, action, target, effect, sink)
    }
}
