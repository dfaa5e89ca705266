/*
 * Three RowScope composable slots that draw nothing, for top-bar positions that need a value but
 * no content.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Пустые слоты верхней панели.
 */
internal object TopBarSlotLambda {
    val Variant0: @Composable RowScope.() -> Unit = {}

    val Variant1: @Composable RowScope.() -> Unit = {}

    val Variant2: @Composable RowScope.() -> Unit = {}
}
