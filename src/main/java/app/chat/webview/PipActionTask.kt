package app.chat.webview

/**
 * A picture-in-picture button pressed off the main thread, posted to the controller's handler:
 * kind 6 ends the call, kind 7 toggles the microphone (MultiReceiver kind 4).
 */
class PipActionTask(private val controller: ChatWebController, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> controller.onPipAction(2)
            7 -> controller.onPipAction(1)
        }
    }
}
