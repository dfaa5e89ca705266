package ru.evtatia.sdk.kassa.payments.errorFormatter

import ru.evtatia.sdk.kassa.payments.model.TechnicalException

/** The text a screen shows for a failure. */
open class ErrorFormatter {
    open fun format(error: Throwable): CharSequence = when {
        error is TechnicalException -> "Нет связи с сервером, попробуйте ещё раз"
        error.message.isNullOrBlank() -> "Что-то пошло не так, попробуйте ещё раз"
        else -> error.message!!
    }
}
