package y

import kotlinx.coroutines.channels.SendChannel

/**
 * The drag gesture node, internal to foundation: t is the channel its drag events go to while
 * a drag runs (null when none is listened to).
 */
@Suppress("ClassName")
class m0_2(@JvmField var t: SendChannel<Any?>?)

/** The drag started at the packed offset a (foundation's DragStarted event). */
@Suppress("ClassName")
class t_2(val a: Long)
