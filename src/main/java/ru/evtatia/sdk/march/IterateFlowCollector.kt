/*
 * Calls the action on each channel item in order and suspends until the channel is closed.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.channels.Channel

internal class IterateFlowCollector(
    private val source: Channel<Any?>,
    private val action: (Any?) -> Unit,
) {

    internal suspend operator fun invoke() {
        for (item in source) {
            action(item)
        }
    }
}
