/*
 * Replays one of two button composables with the same arguments: kind 0 calls ButtonVariant, and
 * any other kind calls SecondaryButton. Both receive the stored flags with the lowest bit set
 * through updateChangedFlags, plus changedMask unchanged. The incoming changed is not used.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import buttonkit.ButtonVariant
import controls.SecondaryButton
import kotlin.jvm.internal.Lambda

class ButtonVariantLambda(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val outlined: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val changedMask: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            ButtonVariant(
                text,
                modifier,
                enabled,
                outlined,
                onClick,
                composer,
                updateChangedFlags(this.changed or 1),
                changedMask
            )
        } else {
            // SecondaryButton takes a Modifier.Companion, so the stored modifier is cast here. For
            // any kind other than 0, the modifier must be Modifier.Companion itself, or this cast
            // throws ClassCastException.
            SecondaryButton(
                text,
                modifier as Modifier.Companion,
                enabled,
                outlined,
                onClick,
                composer,
                updateChangedFlags(this.changed or 1),
                changedMask
            )
        }
    }
}
