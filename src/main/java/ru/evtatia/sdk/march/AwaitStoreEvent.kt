/*
 * Suspends until the wrapped channel delivers its next value.
 */
package ru.evtatia.sdk.march

internal class AwaitStoreEvent(private val store: LoggingChannel<Any?>) {

    suspend operator fun invoke(): Any? {
        return store.channel.receive()
    }
}
