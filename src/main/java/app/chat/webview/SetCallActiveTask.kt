package app.chat.webview

/** Runs WebViewCallback kind 0's update on the main thread. */
class SetCallActiveTask(private val callActive: Boolean, private val owner: ChatWebController) : Runnable {
    override fun run() {
        WebViewCallback(owner, 0).invoke(callActive)
    }
}
