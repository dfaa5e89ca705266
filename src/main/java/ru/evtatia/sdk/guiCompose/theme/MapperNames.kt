package ru.evtatia.sdk.guiCompose.theme

/** The theme's colour set, under the names the mappers read it by. */
@Suppress("ClassName")
object j {
    val a = LocalYooColors
}
