package ru.evtatia.sdk.guiCompose.theme

/** The theme's colour set, under the names the mappers read it by. */
typealias n_2 = YooColors

@Suppress("ClassName")
object j {
    val a = LocalYooColors
}
