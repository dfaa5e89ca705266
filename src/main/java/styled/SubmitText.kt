package styled

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.ButtonColorScheme
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonDispatchLambda
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonWithIndicatorLambda

/**
 * The kit's fixed-size submit button with a text label, drawn in the style's content colour. On
 * recomposition the runtime replays it through ButtonDispatchLambda kind 0.
 */
@OptIn(ComposeCompilerApi::class)
fun SubmitText(
    label: String,
    modifier: Modifier,
    colors: K.t_2,
    enabled: Boolean,
    buttonStyle: ButtonColorScheme,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, -1204113475)
    val content = X.d_2.b(1590231600, composer, ButtonWithIndicatorLambda(modifier, onClick, 0, enabled, colors, label))
    themeui.PrimaryButton(buttonStyle, content, composer, 0)
    composer.endRestartGroup()?.updateScope(ButtonDispatchLambda(label, modifier, colors, enabled, buttonStyle, onClick, changed))
}
