package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.chat.webview.ThreeDsWebViewClient
import ru.evtatia.sdk.kassa.payments.utils.WebTrustManagerImpl

/**
 * The bank's 3-D Secure page (argument "url"); reaching the return URL (argument "return_url")
 * ends the host activity with RESULT_OK, a page error with RESULT_CANCELED and the error code.
 */
class WebViewFragment : Fragment() {
    var progressShown = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = ThreeDsWebViewClient(arguments?.getString("return_url"), this@WebViewFragment, WebTrustManagerImpl())
            arguments?.getString("url")?.let(::loadUrl)
        }

    fun onShowProgress() {
        progressShown = true
    }

    fun onHideProgress() {
        progressShown = false
    }

    fun onError(errorCode: Int, description: String?, failingUrl: String?) {
        finish(Activity.RESULT_CANCELED, Intent().putExtra("error_code", errorCode).putExtra("error_description", description))
    }

    fun onSuccess() {
        finish(Activity.RESULT_OK, Intent())
    }

    private fun finish(resultCode: Int, data: Intent) {
        activity?.run {
            setResult(resultCode, data)
            finish()
        }
    }
}
