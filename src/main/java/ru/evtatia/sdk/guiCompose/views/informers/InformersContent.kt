/*
 * A two-argument composable lambda holding everything a top bar's row needs. invoke draws into the
 * row whose scope it was given. Colours arrive packed as Long and are unpacked to Color at draw
 * time.
 */
package ru.evtatia.sdk.guiCompose.views.informers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

/** The top bar's row: the icon button, the title taking the free width, then the actions. */
internal class InformersContent(
    val color: Long,
    val icon: Painter,
    val rowScope: RowScope,
    val title: ComposableLambda,
    val flags: Int,
    val actions: ComposableLambda,
    val onIconClick: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = P.compose(composer) {
        IconButton(onClick = onIconClick) {
            // The packed colour tints the back icon.
            Icon(icon, contentDescription = "Назад", tint = Color(color.toULong()))
        }
        // The row's scope gives weight and centring, so the title fills the space left between
        // icon and actions.
        Box(with(rowScope) { Modifier.weight(1f).align(Alignment.CenterVertically) }) {
            title(currentComposer, 0)
        }
        // Actions get the same row scope, so they sit last in the row.
        actions(rowScope, currentComposer, 0)
        Unit
    }
}
