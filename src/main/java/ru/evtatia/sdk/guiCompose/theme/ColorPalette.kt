/*
 * Pairs a light and a dark YooColors set, and toString prints both under the name Palette.
 */
package ru.evtatia.sdk.guiCompose.theme

data class ColorPalette(
    val light: YooColors,
    val dark: YooColors
) {

    override fun toString(): String {
        return "Palette(light=$light, dark=$dark)"
    }
}
