package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import topbarui.TopBarTitleStyledLayout

/**
 * Композибильная обёртка: TopBarTitleStyledLayout с маской параметров по умолчанию.
 */
internal class TopBarTitleStyled(
    val title: String,
    val modifier: c0.p_2,
    val icon: o0.b_2,
    val onIconClick: () -> Unit,
    val actions: X.c_2,
    val backgroundColor: Long,
    val contentColor: Long,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changed gets bit 1 so the layout recomposes; defaults is forwarded untouched, so parameters
     * marked in it take TopBarTitleStyledLayout's own default values.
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
