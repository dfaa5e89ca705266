/*
 * Sends the action pair into the channel once and suspends until the channel accepts it.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.channels.Channel

internal class ObserveStoreLoop(
    private val source: Channel<Any?>,
    private val action: Pair<Any?, Any?>,
) {
    suspend operator fun invoke() {
        source.send(action)
    }
}
