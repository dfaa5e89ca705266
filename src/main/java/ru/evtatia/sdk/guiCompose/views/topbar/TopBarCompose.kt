/*
 * Stores every TopBarLayout argument plus a change mask, so the layout can be run again given only
 * a Composer, as a two-argument function.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import topbarui.TopBarLayout

/**
 * Композибильная обёртка: TopBarLayout.
 */
internal class TopBarCompose(
    val modifier: Modifier,
    val icon: Painter,
    val onIconClick: () -> Unit,
    val title: ComposableLambda,
    val actions: ComposableLambda,
    val backgroundColor: Long,
    val contentColor: Long,
    val enabled: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The flags come from the stored changed mask with its lowest bit set by or 1, then passed
     * through updateChangedFlags. The arguments keep TopBarLayout's parameter order.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TopBarLayout(
            modifier, icon, onIconClick,
            title, actions,
            backgroundColor, contentColor, enabled,
            composer, updateChangedFlags(changed or 1)
        )
    }
}
