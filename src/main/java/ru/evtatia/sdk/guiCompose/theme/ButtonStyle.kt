package ru.evtatia.sdk.guiCompose.theme

// The submit button's style argument is the same choice of content colour.
typealias ButtonStyle = ButtonColorScheme
