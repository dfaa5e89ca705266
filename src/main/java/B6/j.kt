package B6

import kotlinx.coroutines.channels.Channel

/** Channel(capacity); the mask and the third argument are the defaults' bookkeeping. */
@Suppress("ClassName")
object j {
    @Suppress("UNUSED_PARAMETER")
    fun a(capacity: Int, mask: Int, unused: Any?): Channel<Any?> = Channel(capacity)
}
