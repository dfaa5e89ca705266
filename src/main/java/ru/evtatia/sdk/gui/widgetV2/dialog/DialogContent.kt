package ru.evtatia.sdk.gui.widgetV2.dialog

// What a dialog shows above or beside its text: an icon or a value.
sealed class EmailConfirmInit

// A toolbar icon (primary or faded) with an optional badge.
sealed class ToolbarIcon

interface BadgedIcon {
    val iconRes: Int
    val badgeRes: Int?
}
