package ru.evtatia.sdk.kassa.payments.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonLambda

/**
 * The kit's main button: its label, or the loading indicator while isPrimary (loading) is set;
 * isSecondary is enabled (ButtonLambda reads them from those flag slots). Drawn in the scheme.
 */
@Composable
fun button(
    label: String,
    modifier: Modifier,
    textStyle: K.t_2,
    isPrimary: Boolean,
    isSecondary: Boolean,
    theme: ButtonColorScheme,
    onClick: () -> Unit
) {
    val composer = currentComposer
    val content = X.d_2.b(-1318423337, composer, ButtonLambda(modifier, isPrimary, onClick, 0, isSecondary, textStyle, label))
    themeui.PrimaryButton(theme, content, composer, 0)
}
