package B6

// A store's effects channel as a screen reads it, and a channel a gesture sends events into.
@Suppress("ClassName")
typealias q_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
@Suppress("ClassName")
typealias g_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
@Suppress("ClassName")
typealias r_2 = kotlinx.coroutines.channels.SendChannel<Any?>
