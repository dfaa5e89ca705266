/*
 * Follows the same replay pattern for TopBarLayout2, which also takes a defaults mask. Both masks
 * are stored at construction and reused as they are on every invoke.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import topbarui.TopBarLayout2

/**
 * Композибильная обёртка: TopBarLayout2 с маской параметров по умолчанию.
 */
internal class TopBarCompose2(
    val modifier: Modifier,
    val icon: Painter,
    val onIconClick: () -> Unit,
    val title: ComposableLambda,
    val actions: ComposableLambda,
    val backgroundColor: Long,
    val contentColor: Long,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The defaults mask goes last, after the composer and the adjusted changed mask, and is passed
     * exactly as stored, so it is identical on every replay.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TopBarLayout2(
            modifier, icon, onIconClick,
            title, actions,
            backgroundColor, contentColor, enabled,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
