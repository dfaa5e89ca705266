package app.checkout

import app.chat.webview.WebBridge

/**
 * Kind 0 switches the speaker (target an AudioRouteController), kind 1 starts or ends the call's
 * audio on it, kind 2 passes the page's call state to the bridge (target a WebBridge).
 */
class AudioRouteTask(private val kind: Int, private val target: Any, private val value: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> with(target as AudioRouteController) {
                if (kind == 0) speakerOn = value else inCall = value
                if (inCall) routeAudio()
                updateProximityLock()
            }
            else -> (target as WebBridge).updateCallActive(value)
        }
    }
}
