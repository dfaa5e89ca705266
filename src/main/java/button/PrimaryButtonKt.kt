package button

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme

// The theme's scheme wrapper under its file's name; the same as themeui.PrimaryButton.
object PrimaryButtonKt {
    fun PrimaryButton(theme: ButtonColorScheme, content: i5.n_2, composer: Composer, changed: Int) =
        themeui.PrimaryButton(theme, content, composer, changed)
}
