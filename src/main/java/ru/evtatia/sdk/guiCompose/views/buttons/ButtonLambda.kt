/*
 * Renders a Button that can show a loading state. It tags the modifier "Button.button", sets its
 * height to the theme's loadingButtonSize and clips it to the theme corner radius. It then
 * remembers a click wrapper keyed on loading and onClick, and fills the button with
 * ButtonIconLambda content. The click wrapper is a ViewModelFactoryProvider of kind 0, which calls
 * onClick only when loading is false.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import components.Button
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.guiCompose.theme.LocalYooDimens

class ButtonLambda(
    val modifier: Modifier,
    val loading: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val enabled: Boolean,
    val style: K.t_2,
    val label: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the incoming flags masked by 0xb equal 2 and the composer is skipping, the whole
        // body is skipped and the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val taggedModifier = modifier.testTag("Button.button")
            composer.startReplaceableGroup(-943981937)
            val dimensLocal = LocalYooDimens
            // LocalYooDimens is read twice, each time in its own replaceable group: once for the
            // height and once for the corner radius.
            val dimens = composer.consume(dimensLocal)
            composer.endReplaceableGroup()
            val sizedModifier = taggedModifier.height(dimens.loadingButtonSize)
            composer.startReplaceableGroup(-943981937)
            val shapeDimens = composer.consume(dimensLocal)
            composer.endReplaceableGroup()
            val clippedModifier = sizedModifier.clip(RoundedCornerShape(shapeDimens.buttonCornerRadius))
            val zero = 0f
            val elevation = K.g_2.b(zero, zero, zero, composer, 438, 24)
            val contentPadding = A.O_2(zero, zero, zero, zero)

            // Clicks are ignored while loading
            val loading = this.loading
            // Typing it as Boolean? makes composer.changed compare it as an object key, next to
            // onClick.
            val loadingKey: Boolean? = loading
            composer.startReplaceableGroup(511388516)
            val loadingChanged = composer.changed(loadingKey)
            val onClick = this.onClick
            val invalid = loadingChanged or composer.changed(onClick)
            var click = composer.rememberedValue()
            // The wrapper is rebuilt when loading or onClick differs from the previous
            // composition, or when nothing has been remembered yet. Otherwise the same instance is
            // reused, so Button keeps receiving one click lambda while both keys stay the same.
            if (invalid || click == Composer.Empty) {
                click = ViewModelFactoryProvider(loading, onClick, 0)
                composer.updateRememberedValue(click)
            }
            composer.endReplaceableGroup()

            val changedFlags = this.changed
            // ButtonIconLambda gets the same loading, style, enabled and label values, so the
            // content switches between the tinted icon and the label as loading changes.
            val content = X.d_2.b(
                748272163,
                composer,
                ButtonIconLambda(loading, style, enabled, changedFlags, label)
            )
            // The flags argument merges ((changed shr 6) and 0x380) and ((changed shl 15) and
            // 0x1c00000) over 0x36000000. For example, changed = 0x2080 gives 0x80 and 0x400000,
            // which yields 0x36400080. The trailing 104 is passed as is.
            Button(
                click as () -> Unit,
                clippedModifier,
                enabled,
                elevation,
                null,
                style,
                contentPadding,
                content,
                composer,
                changedFlags shr 6 and 0x380 or 0x36000000 or (changedFlags shl 15 and 0x1c00000),
                104
            )
        }
    }
}
