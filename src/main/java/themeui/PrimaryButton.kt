package themeui

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.guiCompose.theme.LocalYooColors

/** Draws content in the scheme's content colour: the text colour, or the colour on the accent. */
@Suppress("UNUSED_PARAMETER")
fun PrimaryButton(scheme: ButtonColorScheme, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    P.compose(composer) {
        val colors = LocalYooColors.current
        val contentColor = if (scheme == ButtonColorScheme.Colored) colors.theme.onTint else colors.type.primary
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content(currentComposer, 0)
        }
    }
