package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import topbarui.TopBarTitle

/**
 * Композибильная обёртка: TopBarTitle.
 */
internal class TopBarTitleLambda(
    val title: String,
    val modifier: c0.p_2,
    val icon: o0.b_2,
    val onIconClick: () -> Unit,
    val actions: X.c_2,
    val backgroundColor: Long,
    val contentColor: Long,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * OR-ing 1 into changed forces TopBarTitle to recompose instead of skipping; captured
     * arguments pass through in declaration order.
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
