package ru.evtatia.sdk.guiCompose.theme

// The dimens, under the name the top bar (NavigationScreenLambda) reads them by.
@Suppress("ClassName")
typealias b_2 = YooDimens
