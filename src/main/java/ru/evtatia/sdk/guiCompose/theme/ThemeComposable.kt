/*
 * A two-argument lambda that stores every argument of Holder.YooTheme. When it is invoked with a
 * Composer as its first argument, it calls YooTheme again with those stored values, ignores the
 * second argument and returns Unit.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.font.FontListFontFamily
import kotlin.jvm.internal.Lambda

class ThemeComposable(
    val colors: ColorPalette,
    val dark: Boolean,
    val theme: ButtonColorScheme,
    val shapes: FontListFontFamily,
    val content: (Any?, Any?) -> Any?,
    val changed: Int,
    val default: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Bit 0 is set on the stored changed flags before they go through updateChangedFlags,
        // while default is passed on unchanged.
        Holder.YooTheme(colors, dark, theme, shapes, content, composer, updateChangedFlags(changed or 1), default)
        return Unit
    }
}
