/*
 * Groups a ColorType with BackgroundColors and AccentColors. The companion builds two fixed sets,
 * light and dark, and each set takes the member of the same name from all three types.
 */
package ru.evtatia.sdk.guiCompose.theme

data class YooColors(
    val type: ColorType,
    val background: BackgroundColors,
    val theme: AccentColors
) {

    companion object {
        val light = YooColors(
            type = ColorType.light,
            background = BackgroundColors.light,
            theme = AccentColors.light
        )

        val dark = YooColors(
            type = ColorType.dark,
            background = BackgroundColors.dark,
            theme = AccentColors.dark
        )
    }
}
