package app.chat.webview

/** Kind 1: back in the foreground during a call, the call's foreground service is started again. */
class ChatTask(private val bridge: WebBridge, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) bridge.updateCallActive(bridge.callActive)
    }
}
