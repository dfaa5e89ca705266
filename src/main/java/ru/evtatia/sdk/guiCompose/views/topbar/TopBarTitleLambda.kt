/*
 * Stores a text title along with the other TopBarTitle arguments, so a Composer can run
 * TopBarTitle again later with the same values.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import topbarui.TopBarTitle

/**
 * Композибильная обёртка: TopBarTitle.
 */
internal class TopBarTitleLambda(
    val title: String,
    val modifier: Modifier,
    val icon: Painter,
    val onIconClick: () -> Unit,
    val actions: ComposableLambda,
    val backgroundColor: Long,
    val contentColor: Long,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Unlike TopBarCompose, there is no enabled flag or composable title here. The changed mask
     * gets its lowest bit set by or 1 before going through updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TopBarTitle(
            title, modifier, icon,
            onIconClick, actions,
            backgroundColor, contentColor,
            composer, updateChangedFlags(changed or 1)
        )
    }
}
