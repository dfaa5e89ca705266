package app.broadcast

import android.os.Handler

/**
 * The dispatcher that MultiReceiver kind 0 forwards network changes to, as messages on its handler
 * (9: the active network info, 10: airplane mode in arg1).
 */
class NetworkEventHandler(@JvmField val handler: Handler)
