package ru.evtatia.sdk.guiCompose.theme

// The theme's dimens local (b) and the dimens, under the names the top bar reads them by.
@Suppress("ClassName")
object j {
    val b = LocalYooDimens
}

@Suppress("ClassName")
typealias b_2 = YooDimens
