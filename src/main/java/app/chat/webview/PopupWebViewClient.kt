package app.chat.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment
import ru.evtatia.sdk.kassa.payments.utils.WebTrustManagerImpl

/** Popup client: hands the popup's first URL to the app once and destroys the popup. */
class PopupWebViewClient(
    private val urlHandedOff: Ref.BooleanRef,
    private val controller: ChatWebController,
    private val popup: WebView,
) : WebViewClient() {
    /**
     * The first URL the popup starts, other than about:blank, goes to the app and the popup is
     * destroyed. After that, urlHandedOff makes later starts and overrides do nothing.
     */
    override fun onPageStarted(popupView: WebView, url: String?, favicon: Bitmap?) {
        url?.takeUnless { it == "about:blank" }
            ?.let { rawUrl -> Uri.parse(rawUrl) }
            ?.takeIf { !urlHandedOff.element }
            ?.also { uri ->
                urlHandedOff.element = true
                controller.webBridge.openUrl(uri)
                // The destroy call is posted so it does not run inside the popup's own callback.
                controller.mainHandler.post(Runnable(popup::destroy))
            }
    }

    /**
     * Every load is consumed, so the popup never navigates by itself. Only the first URL reaches
     * the app.
     */
    override fun shouldOverrideUrlLoading(popupView: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (!urlHandedOff.element) {
            urlHandedOff.element = true
            controller.webBridge.openUrl(url)
            controller.mainHandler.post(Runnable(popup::destroy))
        }
        return true
    }
}

/** 3-D Secure page client: reports progress, errors and the return to [returnUrl] to the fragment. */
class ThreeDsWebViewClient(
    private val returnUrl: String?,
    private val fragment: WebViewFragment?,
    private val trustManager: WebTrustManagerImpl,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        fragment?.onHideProgress()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment?.onShowProgress()
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Progress is hidden before any error is reported.
        fragment?.let { current ->
            current.onHideProgress()
            // Host lookup and connection failures are not reported as errors
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP && errorCode != WebViewClient.ERROR_CONNECT) {
                current.onError(errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
        val context = view.context
        if (trustManager.checkCertificate(context, error)) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A missing returnUrl throws on the first navigation.
        val returnUrl = returnUrl ?: throw IllegalStateException("returnUrl should be present")
        // This is a prefix match: any URL starting with returnUrl counts as success and loading
        // stops. Other URLs are loaded in this same view and still consumed.
        if (url.startsWith(returnUrl)) {
            Log.d("WebViewFragment", "success: $url")
            fragment?.onSuccess()
            view.stopLoading()
        } else {
            view.loadUrl(url)
        }
        return true
    }
}
