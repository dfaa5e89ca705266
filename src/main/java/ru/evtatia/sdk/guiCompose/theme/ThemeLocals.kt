/*
 * Declares the composition locals for colours, dimens and typography, and the theme entry that
 * fills them. ThemeLocals(...) passes its arguments on unchanged to Holder.YooTheme. YooTheme
 * picks the palette's light or dark set and builds a typography in the given fonts. It then
 * provides all three locals and draws content through themeui.PrimaryButton in the scheme.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontListFontFamily

/**
 * These defaults apply where no theme provides a value. As static locals, a changed value
 * recomposes the whole provided subtree.
 */
@Suppress("UNCHECKED_CAST")
val LocalYooColors = staticCompositionLocalOf(ColorsFactory.Primary as () -> YooColors)

@Suppress("UNCHECKED_CAST")
val LocalYooDimens = staticCompositionLocalOf(ColorsFactory.Secondary as () -> YooDimens)

@Suppress("UNCHECKED_CAST")
val LocalYooTypography = staticCompositionLocalOf(ColorsFactory.Tertiary as () -> YooTypography)

/** The theme's locals, and the theme itself (called as ThemeLocals(...)). */
object ThemeLocals {
    val colors = LocalYooColors
    val dimens = LocalYooDimens
    val typography = LocalYooTypography

    operator fun invoke(
        colors: ColorPalette,
        dark: Boolean,
        theme: ButtonColorScheme?,
        fonts: FontListFontFamily?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) = Holder.YooTheme(colors, dark, theme, fonts, content, composer, changed, default)
}

object Holder {
    /**
     * Provides the palette's colours for the mode, a typography in the given fonts (the system font
     * when none) and the default dimens, then draws content in the scheme (Default when none).
     */
    @Suppress("UNUSED_PARAMETER")
    fun YooTheme(
        colors: ColorPalette,
        dark: Boolean,
        theme: ButtonColorScheme?,
        fonts: FontListFontFamily?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) = P.compose(composer) {
        val yooColors = if (dark) colors.dark else colors.light
        // The typography is rebuilt only when the chosen colour set or the fonts change. Toggling
        // dark changes the set, so it rebuilds too.
        val typography = remember(yooColors, fonts) {
            // The text colour is the primary text colour, as its packed bits.
            YooTypography(fontFamily = fonts ?: DefaultFonts.fontFamily, color = yooColors.type.primary.value.toLong())
        }
        CompositionLocalProvider(
            LocalYooColors provides yooColors,
            LocalYooTypography provides typography,
            LocalYooDimens provides ColorsSecondary.instance
        ) {
            // A null scheme falls back to Default.
            themeui.PrimaryButton(theme ?: ButtonColorScheme.Default, content, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
