/*
 * Holds every argument for the SDK's button composable, so that the button can be drawn later by
 * invoking this object inside a composition.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import K.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.kassa.payments.api.button

class ButtonComposable(
    private val label: String,
    private val modifier: Modifier,
    private val textStyle: t_2,
    private val isPrimary: Boolean,
    private val isSecondary: Boolean,
    private val theme: ButtonColorScheme,
    private val onClick: () -> Unit
) {
    /**
     * Each call forwards the stored values unchanged, so one instance draws the same button every
     * time it is invoked.
     */
    @Composable
    operator fun invoke() {
        button(
            label = label,
            modifier = modifier,
            textStyle = textStyle,
            isPrimary = isPrimary,
            isSecondary = isSecondary,
            theme = theme,
            onClick = onClick
        )
    }
}
