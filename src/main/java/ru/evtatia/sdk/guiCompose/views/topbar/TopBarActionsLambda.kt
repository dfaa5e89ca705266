/*
 * Renders top-bar action content as a three-argument composable that takes a RowScope. When
 * Compose reports the inputs as unchanged, it skips the work. Otherwise it builds InformersContent
 * from the stored fields.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.guiCompose.views.informers.InformersContent
import themeui.PrimaryButton

/**
 * Содержимое TopAppBar: выводит InformersContent внутри PrimaryButton со схемой Colored.
 */
internal class TopBarActionsLambda(
    val color: Long,
    val icon: Painter,
    val title: ComposableLambda,
    val flags: Int,
    val actions: ComposableLambda,
    val onIconClick: () -> Unit,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0xe hold the change state of the RowScope. When they are all zero that state is
        // unknown, so the composer is asked: 4 marks a different scope and 2 the same one.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(rowScope)) 4 else 2
        }
        // Пропуск рекомпозиции, если аргументы не изменились
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            // With an unchanged scope (2) and bit 16 already set in changed, dirty is 18, and 18
            // and 0x5b gives 18, so the group is skipped while skipping is on. A changed scope
            // gives 20, which masks to 16, so the button is rendered.
            composer.skipToGroupEnd()
        } else {
            PrimaryButton(
                ButtonColorScheme.Colored,
                X.d_2.b(
                    -368637904,
                    composer,
                    InformersContent(color, icon, rowScope, title, flags, actions, onIconClick)
                ),
                composer,
                48
            )
        }
    }
}
