package ru.evtatia.sdk.kassa.payments.errorFormatter

import android.content.Context
import valbenex.ru.R

/** Turns a failure into the text the payer sees: the API's own message, else a plain one. */
class ErrorFormatter(private val context: Context) {
    fun format(error: Throwable): CharSequence =
        error.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.ym_error_something_went_wrong)

    // The name the tokenize screen's mapping calls.
    fun a(error: Throwable): CharSequence = format(error)
}

typealias b_2 = ErrorFormatter
