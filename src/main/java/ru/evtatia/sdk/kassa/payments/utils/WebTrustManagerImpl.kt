package ru.evtatia.sdk.kassa.payments.utils

import android.content.Context
import android.net.http.SslError

/** Certificates the system does not trust are not trusted here either. */
class WebTrustManagerImpl {
    fun checkCertificate(context: Context, error: SslError): Boolean = false
}
