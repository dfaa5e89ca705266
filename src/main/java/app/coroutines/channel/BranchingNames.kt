package app.coroutines.channel

import kotlinx.coroutines.channels.Channel

// A conflated notification channel; offer is a non-suspending send.
class NotifyChannel(@JvmField val channel: Channel<Unit>) {
    fun offer(value: Unit): Boolean = channel.trySend(value).isSuccess
}
