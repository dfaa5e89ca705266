package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity

/** Kind 2: closing the 3-D Secure page cancels it: the host activity ends with RESULT_CANCELED. */
class CancelOnClose(private val fragment: WebViewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
