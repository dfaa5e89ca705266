package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.chat.webview.ThreeDsWebViewClient
import app.compose.lambdas.ComposeLambda
import ru.evtatia.sdk.kassa.payments.utils.WebTrustManagerImpl

/**
 * The bank's 3-D Secure page (argument "url"); reaching the return URL (argument "return_url")
 * ends the host activity with RESULT_OK, a page error with RESULT_CANCELED and the error code.
 */
class WebViewFragment : Fragment() {
    // A state, so the bar shows the progress line as soon as it changes.
    var progressShown by mutableStateOf(false)
        private set

    /** The bar (close, and a progress line while a page loads) above the bank's page. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = ThreeDsWebViewClient(arguments?.getString("return_url"), this@WebViewFragment, WebTrustManagerImpl())
            arguments?.getString("url")?.let(::loadUrl)
        }
        // The bar's content is ComposeLambda kind 18: closing cancels the page (CancelOnClose kind 2).
        val bar = ComposeView(requireContext()).apply {
            setContent { ComposeLambda(18, progressShown, this@WebViewFragment).invoke(currentComposer, 0) }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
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
