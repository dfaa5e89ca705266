package ru.evtatia.sdk.guiCompose.theme

/** Which content colour the kit's content takes: on the screen's background, or on the accent. */
enum class ButtonColorScheme {
    Default,
    Colored
}

// The theme's scheme argument is the same choice.
