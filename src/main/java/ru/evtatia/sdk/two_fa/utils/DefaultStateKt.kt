package ru.evtatia.sdk.two_fa.utils

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import app.ui.lambdas.ScreenContentLambda

/** The shared states under the file class name the merged lambdas call them by. */
object DefaultStateKt {
    /**
     * A failure before any code was sent; it restarts through ScreenContentLambda kind 8, which
     * calls it again with the same arguments.
     */
    @OptIn(ComposeCompilerApi::class)
    @Suppress("FunctionName")
    fun InitialErrorState(subtitle: String, actionText: String, title: String, onAction: () -> Unit, composer: Composer, changed: Int) {
        P.startRestartGroup(composer, -2094130875)
        P.compose(composer) { InitialErrorStateBody(subtitle, actionText, title, onAction) }
        composer.endRestartGroup()?.updateScope(ScreenContentLambda(subtitle, actionText, title, onAction, changed, 8))
    }
}
