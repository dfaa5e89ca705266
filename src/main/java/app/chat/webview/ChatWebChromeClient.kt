/*
 * Connects WebView's chrome callbacks to the shared ChatWebController. File choosing goes to the
 * controller's fileChooser, popup windows get a fresh WebView run by PopupWebViewClient, and audio
 * and video capture requests are mapped to Android runtime permissions through the controller's
 * permissionRequester.
 */
package app.chat.webview

import android.Manifest
import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlin.jvm.internal.Ref

/** WebView file picker, popup provider and media permissions. */
class ChatWebChromeClient(internal val controller: ChatWebController) : WebChromeClient() {
    /**
     * With no launcher in fileChooser, or if launch throws, false tells WebView the chooser was
     * not shown.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = controller.fileChooser?.let { launch ->
        runCatching { launch(filePathCallback, fileChooserParams) }.getOrDefault(false)
    } ?: false

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // Popups not opened by a user gesture are refused, and a cast that does not yield a
        // WebViewTransport also returns false so that WebView creates no window.
        if (!isUserGesture) return false
        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false

        val popupWebView = WebView(view.context)
        // Each popup gets its own flag, shared with its client, so that the popup's URL is handed
        // off at most once.
        val usedFlag = Ref.BooleanRef().apply { element = false }
        popupWebView.webViewClient = PopupWebViewClient(usedFlag, controller, popupWebView)
        transport.webView = popupWebView
        // The transport is filled before the message is sent because WebView takes the new view
        // from the transport when the message is delivered.
        resultMsg.sendToTarget()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only audio and video capture are considered. For example, a request for audio plus
        // protected media keeps just audio and later grants only that.
        val mediaResources = request.resources.filter { resource ->
            resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE ||
                resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE
        }
        if (mediaResources.isEmpty()) {
            controller.mainHandler.post { runCatching(request::deny) }
            return
        }
        // Each kept resource maps to one Android permission. Audio plus video gives [RECORD_AUDIO,
        // CAMERA].
        val androidPermissions = buildList {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE in mediaResources) add(Manifest.permission.RECORD_AUDIO)
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE in mediaResources) add(Manifest.permission.CAMERA)
        }
        val launcher = controller.permissionRequester
        // With no requester, the media resources are granted without asking Android for any
        // permission.
        if (launcher == null) {
            controller.mainHandler.post { runCatching { request.grant(mediaResources.toTypedArray()) } }
            return
        }
        launcher(androidPermissions.toTypedArray()) { granted ->
            if (granted) {
                // A request takes one grant only, so every resource is granted in that one call.
                runCatching { request.grant(mediaResources.toTypedArray()) }
            } else {
                runCatching(request::deny)
            }
        }
    }
}
