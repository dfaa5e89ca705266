package app.coroutines.channel

import kotlinx.coroutines.channels.Channel

// Wraps the Channel<Unit>: its own offer is deprecated at error level; trySend does the same.
class NotifyChannel(@JvmField val channel: Channel<Unit>) {
    fun offer(value: Unit): Boolean = channel.trySend(value).isSuccess
}
