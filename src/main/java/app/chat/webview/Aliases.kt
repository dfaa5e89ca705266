package app.chat.webview

import android.os.Handler
import app.checkout.AudioRouteController
import app.theme.BackAction
import kotlinx.coroutines.flow.MutableStateFlow

// The controller, the bridges and the download parts under the other names their callers use.
typealias ChatSession = ChatWebController
typealias ClientHost = WebBridge
typealias ChatBridgeInterface = JsBridge
typealias ChatDownloadListener = DownloadHandler
typealias PendingCallCallback = JsResultHandler
typealias PhoneCallInitAction = DownloadTempFile
typealias EvalTask = app.scripts.EvalTask

var WebBridge.backHandler: BackAction?
    get() = callNotifier
    set(value) { callNotifier = value }

var WebBridge.webViewCallback: WebViewCallback?
    get() = callStateListener
    set(value) { callStateListener = value }

val WebBridge.handler: Handler get() = mainHandler
val AudioRouteController.mainHandler: Handler get() = handler

// Runs the handler the controller registered, on every page start.
fun WebBridge.showChat() {
    callNotifier?.invoke()
}

fun <T> MutableStateFlow<T>.updateValue(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}
