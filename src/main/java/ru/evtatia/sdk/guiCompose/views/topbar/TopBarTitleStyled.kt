/*
 * Replays TopBarTitleStyledLayout with a stored text title, colors, icon and actions. It carries
 * both a change mask and a defaults mask taken at construction.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import topbarui.TopBarTitleStyledLayout

/**
 * Композибильная обёртка: TopBarTitleStyledLayout с маской параметров по умолчанию.
 */
internal class TopBarTitleStyled(
    val title: String,
    val modifier: Modifier,
    val icon: Painter,
    val onIconClick: () -> Unit,
    val actions: ComposableLambda,
    val backgroundColor: Long,
    val contentColor: Long,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed mask is sent with its lowest bit forced by or 1 and passed through
     * updateChangedFlags. The defaults mask follows the composer unchanged, in the same order as
     * in TopBarCompose2.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TopBarTitleStyledLayout(
            title, modifier, icon,
            onIconClick, actions,
            backgroundColor, contentColor,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
