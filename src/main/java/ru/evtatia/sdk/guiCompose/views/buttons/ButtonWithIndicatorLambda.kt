/*
 * Holds the arguments for either a text button or an option row, and replays the chosen one with a
 * Composer. Kind 0 builds a Button: the modifier is tagged "Button.button", given the theme's
 * buttonSize height and corner-radius clip, and paired with a remembered click wrapper and
 * ButtonTextLambda content. Kind 1 passes the text, enabled state, OptionState, modifier and
 * callback to OptionRow. The payload and extra slots swap roles between the two kinds, so each
 * branch casts them back according to the constructor that set kind.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import callbacks.InvokeLambda
import components.Button
import kotlin.jvm.internal.Lambda
import options.OptionRow
import options.OptionState
import ru.evtatia.sdk.guiCompose.theme.LocalYooDimens

class ButtonWithIndicatorLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val modifier: Modifier
    /**
     * Holds the click handler for kind 0 and the OptionState for kind 1.
     */
    val payload: Any
    val changed: Int
    val enabled: Boolean
    /**
     * Holds the colors argument for kind 0 and the click handler for kind 1.
     */
    val extra: Any
    val text: String

    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
        enabled: Boolean,
        colors: K.t_2,
        text: String
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        payload = onClick
        this.changed = changed
        this.enabled = enabled
        extra = colors
        this.text = text
    }

    constructor(
        text: String,
        enabled: Boolean,
        state: OptionState,
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int
    ) : super(2) {
        kind = 1
        this.text = text
        this.enabled = enabled
        payload = state
        this.modifier = modifier
        extra = onClick
        this.changed = changed
    }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The button body is skipped when the incoming flags masked by 0xb equal 2 and the
                // composer reports skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier = modifier.testTag("Button.button")
                    composer.startReplaceableGroup(-943981937)
                    val dimensLocal = LocalYooDimens
                    val dimens = composer.consume(dimensLocal)
                    composer.endReplaceableGroup()
                    // Uses buttonSize for the height, where ButtonLambda uses loadingButtonSize.
                    val sizedModifier = taggedModifier.height(dimens.buttonSize)
                    composer.startReplaceableGroup(-943981937)
                    val shapeDimens = composer.consume(dimensLocal)
                    composer.endReplaceableGroup()
                    val clippedModifier = sizedModifier.clip(RoundedCornerShape(shapeDimens.buttonCornerRadius))
                    val zero = 0f
                    val contentPadding = A.O_2(zero, zero, zero, zero)
                    val elevation = K.g_2.b(zero, zero, zero, composer, 438, 24)

                    // Remembers the click wrapper for the current onClick
                    composer.startReplaceableGroup(1157296644)
                    // In this branch payload is always the () -> Unit from the first constructor,
                    // never an OptionState.
                    val onClick = payload as () -> Unit
                    val onClickChanged = composer.changed(onClick)
                    var click = composer.rememberedValue()
                    // Keyed on onClick alone: unlike ButtonLambda, there is no loading key, so the
                    // wrapper is rebuilt only when onClick changes or nothing has been remembered
                    // yet.
                    if (onClickChanged || click == Composer.Empty) {
                        click = InvokeLambda(1, onClick)
                        composer.updateRememberedValue(click)
                    }
                    composer.endReplaceableGroup()

                    val changedFlags = this.changed
                    // ButtonTextLambda receives the stored flags, so it can forward their 0xe bits
                    // together with the text.
                    val content = X.d_2.b(1590231599, composer, ButtonTextLambda(text, changedFlags))
                    // The flags argument merges ((changed shr 3) and 0x380) and ((changed shl 15)
                    // and 0x1c00000) over 0x36000000. For example, changed = 0x480 gives 0x80 and
                    // 0x400000, which yields 0x36400080. ButtonLambda differs only in shifting
                    // right by 6.
                    Button(
                        click as () -> Unit,
                        clippedModifier,
                        enabled,
                        elevation,
                        null,
                        extra as K.t_2,
                        contentPadding,
                        content,
                        composer,
                        changedFlags shr 3 and 0x380 or 0x36000000 or (changedFlags shl 15 and 0x1c00000),
                        104
                    )
                }
            }

            else -> OptionRow(
                text,
                enabled,
                payload as OptionState,
                modifier,
                extra as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }
}
