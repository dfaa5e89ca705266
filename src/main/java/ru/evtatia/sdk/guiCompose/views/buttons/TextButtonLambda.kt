/*
 * Replays TextButton with its stored text, modifier, enabled and outlined flags, click handler and
 * two Long colors. It passes the captured flags with the lowest bit set through updateChangedFlags
 * and ignores the changed argument of invoke.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import buttonkit.TextButton
import kotlin.jvm.internal.Lambda

class TextButtonLambda(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val outlined: Boolean,
    val onClick: () -> Unit,
    val firstColor: Long,
    val secondColor: Long,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        TextButton(
            text,
            modifier,
            enabled,
            outlined,
            onClick,
            firstColor,
            secondColor,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
