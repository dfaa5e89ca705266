/*
 * Provides row-scoped text content for a button. It tags a modifier "Button.text", pads it
 * horizontally by the theme's buttonTextPadding and builds a text style from the theme's
 * buttonText typography. It then hands the text, the modifier and the style to K.M0_2.b.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.guiCompose.theme.LocalYooDimens
import ru.evtatia.sdk.guiCompose.theme.LocalYooTypography

class ButtonTextLambda(
    val text: String,
    val changed: Int
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped when the incoming flags masked by 0x51 equal 16 and the composer
        // reports skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.testTag("Button.text")
            composer.startReplaceableGroup(-943981937)
            val dimens = composer.consume(LocalYooDimens)
            composer.endReplaceableGroup()
            // Only horizontal padding is applied, so the text's height comes from its style and
            // the surrounding row.
            val paddedModifier = modifier.padding(horizontal = dimens.buttonTextPadding)
            composer.startReplaceableGroup(-1883904958)
            val typography = composer.consume(LocalYooTypography)
            composer.endReplaceableGroup()
            val textStyle = TextStyle.a(typography.buttonText, j0.t_2.g)

            // The only flags forwarded here are the stored changed masked by 0xe. Every other
            // argument is a fixed constant, so only the text, the modifier and the style vary
            // between calls.
            K.M0_2.b(
                text,
                paddedModifier,
                0L,
                0L,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                this.changed and 0xe,
                3120,
                55292
            )
        }
    }
}
