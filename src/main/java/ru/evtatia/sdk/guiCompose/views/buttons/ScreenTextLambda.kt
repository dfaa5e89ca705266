/*
 * Renders a single text through one of eight composables chosen by kind. Kind 0 uses IconLabel,
 * and kinds 1 to 6 use the title, description and code-error texts of the two_fa screens. Any
 * other value, including 7 or a negative kind, falls through to the smsConfirm TitleText.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.api.IconLabel

class ScreenTextLambda(
    val text: String,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Only kind 0 routes the flags through updateChangedFlags; every other kind receives
            // the stored flags with the lowest bit set directly.
            0 -> IconLabel(text, composer, updateChangedFlags(this.changed or 1))
            1 -> ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.DescriptionText(text, composer, this.changed or 1)
            2 -> ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.TitleText(text, composer, this.changed or 1)
            3 -> ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.DescriptionText(text, composer, this.changed or 1)
            4 -> ru.evtatia.sdk.two_fa.phoneCall.presentation.CodeErrorText(text, composer, this.changed or 1)
            5 -> ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.CodeErrorText(text, composer, this.changed or 1)
            6 -> ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.DescriptionText(text, composer, this.changed or 1)
            else -> ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.TitleText(text, composer, this.changed or 1)
        }
    }
}
