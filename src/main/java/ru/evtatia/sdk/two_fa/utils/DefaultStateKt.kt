package ru.evtatia.sdk.two_fa.utils

import androidx.compose.runtime.Composer

/** The shared states under the file class name the merged lambdas call them by. */
object DefaultStateKt {
    /** A failure before any code was sent (ScreenContentLambda kind 8). */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun InitialErrorState(subtitle: String, actionText: String, title: String, onAction: () -> Unit, composer: Composer, changed: Int) =
        P.compose(composer) { InitialErrorState(subtitle, actionText, title, onAction) }
}
