package ru.evtatia.sdk.kassa.payments.errorFormatter

import android.content.Context
import ru.evtatia.sdk.kassa.payments.model.TechnicalException
import valbenex.ru.R

/** The text a screen shows for a failure: the API's own message, else a plain one. */
open class ErrorFormatter(private val context: Context? = null) {
    open fun format(error: Throwable): CharSequence = when {
        error is TechnicalException -> "Нет связи с сервером, попробуйте ещё раз"
        error.message.isNullOrBlank() ->
            context?.getString(R.string.ym_error_something_went_wrong) ?: "Что-то пошло не так, попробуйте ещё раз"
        else -> error.message!!
    }
}
