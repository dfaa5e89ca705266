package ru.evtatia.sdk.two_fa.utils

import android.content.res.Resources
import ru.evtatia.sdk.two_fa.exception.Failure
import valbenex.ru.R

class ResourceMapper(private val resources: Resources) {

    // The service's own message where it gives one.
    fun failureText(failure: Failure): String =
        failure.message ?: resources.getString(R.string.two_fa_error_unknown)
}
