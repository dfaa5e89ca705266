/*
 * Holds a Long value and captured flags, and on invoke calls IconTint with that value, passing the
 * stored flags with the lowest bit set through updateChangedFlags.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.api.IconTint

class AmountTextLambda(
    val value: Long,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        IconTint(value, composer, updateChangedFlags(this.changed or 1))
    }
}
