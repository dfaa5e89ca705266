/*
 * Provides row-scoped content for a button. While loading, it draws IconTint in a color chosen
 * from the style by the enabled state; otherwise it shows the label through IconLabel.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.api.IconLabel
import ru.evtatia.sdk.kassa.payments.api.IconTint

class ButtonIconLambda(
    val loading: Boolean,
    val style: K.t_2,
    val enabled: Boolean,
    val changed: Int,
    val label: String
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the incoming flags masked by 0x51 equal 16 and the composer reports skipping,
        // skipToGroupEnd keeps the previous output.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (loading) {
            composer.startReplaceableGroup(1069658973)
            val colors = style
            composer.startReplaceableGroup(-2133647540)
            // An enabled button takes the b member of style, and a disabled one takes d.
            val color = if (enabled) colors.b else colors.d
            val colorState = P.d_2.N(j0.t_2(color), composer)
            composer.endReplaceableGroup()
            IconTint((colorState.value as j0.t_2).a, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1069659086)
            // Forwards only the 0xe bits of the stored flags, not the incoming changed.
            IconLabel(label, composer, this.changed and 0xe)
            composer.endReplaceableGroup()
        }
    }
}
