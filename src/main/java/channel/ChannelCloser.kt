package channel

/** What MultiReceiver kind 3 tells that its broadcast arrived. */
fun interface ChannelCloser {
    fun onBroadcastReceived()
}
