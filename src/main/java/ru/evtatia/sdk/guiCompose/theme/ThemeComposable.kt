package ru.evtatia.sdk.guiCompose.theme

import W4.v_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ThemeComposable(
    val colors: ColorPalette,
    val dark: Boolean,
    val theme: ButtonColorScheme,
    val shapes: P0.m_2,
    val content: i5.n_2,
    val changed: Int,
    val default: Int
) : Lambda<Any?>(2), i5.n_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // o1 is ignored; only the composer is used.
        val composer = o as Composer
        // All fields go through unchanged, except that bit 0 of changed is forced on. default is
        // passed as given.
        Holder.YooTheme(colors, dark, theme, shapes, content, composer, P.d_2.V(changed or 1), default)
        return v_2.a
    }
}
