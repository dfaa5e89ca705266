package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.PaymentButton
import kotlin.jvm.internal.Lambda
import options.OptionList
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.kassa.payments.model.ClickableItem
import ru.evtatia.sdk.march.ActionButton
import styled.SubmitText

/**
 * One replay class for four calls. Kind picks the call and fixes how the untyped fields are read.
 */
class ButtonDispatchLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val modifier: Any
    val style: Any
    val label: Any
    val extra: Any
    val enabled: Boolean
    val onClick: Function<*>
    val changed: Int

    /**
     * Kind 1, ActionButton: style holds the icon, extra the subtitle and onClick the content.
     */
    constructor(
        modifier: Modifier,
        icon: o0.b_2,
        label: String,
        subtitle: String,
        enabled: Boolean,
        content: X.c_2,
        changed: Int
    ) : super(2) {
        kind = 1
        this.modifier = modifier
        style = icon
        this.label = label
        extra = subtitle
        this.enabled = enabled
        onClick = content
        this.changed = changed
    }

    /**
     * Kind 0, SubmitText: style holds the colors and extra the button style.
     */
    constructor(
        label: String,
        modifier: Modifier,
        colors: K.t_2,
        enabled: Boolean,
        buttonStyle: ButtonColorScheme,
        onClick: () -> Unit,
        changed: Int
    ) : super(2) {
        kind = 0
        this.label = label
        this.modifier = modifier
        style = colors
        this.enabled = enabled
        extra = buttonStyle
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * Kind 2, PaymentButton: style holds the subtitle and extra the icon, the reverse of kind 1.
     */
    constructor(
        label: String,
        modifier: Modifier,
        subtitle: String,
        icon: o0.b_2,
        enabled: Boolean,
        onClick: () -> Unit,
        changed: Int
    ) : super(2) {
        kind = 2
        this.label = label
        this.modifier = modifier
        style = subtitle
        extra = icon
        this.enabled = enabled
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * Kind 3, ClickableItem: label holds the option list, modifier the padding and style the
     * modifier. The field names do not match their contents here.
     */
    constructor(
        options: OptionList,
        onClick: () -> Unit,
        padding: A.e0_2,
        modifier: Modifier.Companion,
        enabled: Boolean,
        content: X.c_2,
        changed: Int
    ) : super(2) {
        kind = 3
        label = options
        this.onClick = onClick
        this.modifier = padding
        style = modifier
        this.enabled = enabled
        extra = content
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // One flag value, with the low bit set to force recomposition, serves every branch.
        val mask = updateChangedFlags(this.changed or 1)

        // Any kind other than 0, 1 or 2 falls to ClickableItem. The constructors only ever set 0
        // to 3.
        when (kind) {
            0 -> SubmitText(
                label as String,
                modifier as Modifier,
                style as K.t_2,
                enabled,
                extra as ButtonColorScheme,
                onClick as () -> Unit,
                composer,
                mask
            )

            1 -> ActionButton(
                modifier as Modifier,
                style as o0.b_2,
                label as String,
                extra as String,
                enabled,
                onClick as X.c_2,
                composer,
                mask
            )

            2 -> PaymentButton(
                label as String,
                modifier as Modifier,
                style as String,
                extra as o0.b_2,
                enabled,
                onClick as () -> Unit,
                composer,
                mask
            )

            else -> ClickableItem(
                label as OptionList,
                onClick as () -> Unit,
                modifier as A.e0_2,
                style as Modifier.Companion,
                enabled,
                extra as X.c_2,
                composer,
                mask
            )
        }
    }
}
