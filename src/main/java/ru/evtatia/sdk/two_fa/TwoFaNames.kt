package ru.evtatia.sdk.two_fa

import ru.evtatia.sdk.guiCompose.theme.ColorPalette
import ru.evtatia.sdk.guiCompose.theme.YooColors

/** The look the host app gives the flow (TwoFaContent reads it as config.style). */
class TwoFaStyle(
    val palette: Lazy<ColorPalette>? = null,
    val darkTheme: Boolean? = null,
    val fontResources: List<FontResource>? = null
) {
    class FontResource(val resId: Int, val weight: Int)
}

internal val Config.style: TwoFaStyle? get() = EvtaTiaTwoFa.style

/** The status bar takes the screen's background colour, packed the way j0.t_2 boxes it. */
internal class StatusBarColors(val background: Long)

internal val YooColors.statusBar: StatusBarColors get() = StatusBarColors(background.primary.value.toLong())
