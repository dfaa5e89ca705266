/*
 * Three Compose buttons built the same way: a P.startRestartGroup call with a fixed key, the
 * material button drawn inside a P.compose block, then composer.endRestartGroup. When that returns
 * a scope, each function registers a replay lambda holding its own arguments, so a recomposition
 * draws the button again from those stored values.
 */
package buttonkit

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonContentLambda
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonVariantLambda
import ru.evtatia.sdk.guiCompose.views.buttons.TextButtonLambda

// The kit's plain buttons. Each restarts through its replay lambda, which calls it again with the
// same arguments.

/** A filled button with a text label; content is its click. */
@OptIn(ComposeCompilerApi::class)
@Suppress("UNUSED_PARAMETER")
fun ButtonContent(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    content: () -> Unit,
    composer: Composer,
    changed: Int,
    changedMask: Int
) {
    P.startRestartGroup(composer, -1350426939)
    P.compose(composer) {
        androidx.compose.material.Button(onClick = content, modifier = modifier, enabled = enabled) { Text(text) }
    }
    // A null scope leaves nothing to register, and the safe call skips it; changed and changedMask
    // are stored so a replay passes them back as they came.
    composer.endRestartGroup()?.updateScope(ButtonContentLambda(text, modifier, enabled, content, changed, changedMask))
}

/**
 * A text button, outlined or not; its colours are packed: firstColor while enabled, secondColor
 * while disabled.
 */
@OptIn(ComposeCompilerApi::class)
fun TextButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    outlined: Boolean,
    onClick: () -> Unit,
    firstColor: Long,
    secondColor: Long,
    composer: Composer,
    changed: Int
) {
    P.startRestartGroup(composer, 1095338251)
    P.compose(composer) {
        // toULong keeps the Long's 64 bits as they are, so a negative Long (top bit set) becomes
        // the same packed Color value instead of failing.
        val colors = ButtonDefaults.textButtonColors(
            contentColor = Color(firstColor.toULong()),
            disabledContentColor = Color(secondColor.toULong())
        )
        // The outlined form draws the content color's outline; the other branch names the material
        // TextButton in full because this function is also called TextButton.
        if (outlined) {
            OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) { Text(text) }
        } else {
            androidx.compose.material.TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) { Text(text) }
        }
    }
    // Both packed colors go into the replay lambda, so a replay keeps the same enabled and
    // disabled content colors.
    composer.endRestartGroup()?.updateScope(TextButtonLambda(text, modifier, enabled, outlined, onClick, firstColor, secondColor, changed))
}

/** The kit's main button: filled, or outlined. */
@OptIn(ComposeCompilerApi::class)
fun ButtonVariant(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    outlined: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changedMask: Int
) {
    P.startRestartGroup(composer, -907436265)
    P.compose(composer) {
        // Both branches keep the material default colors, unlike TextButton above.
        if (outlined) {
            OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        } else {
            androidx.compose.material.Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        }
    }
    // The trailing 0 marks this function as the lambda's kind; SecondaryButton registers the same
    // class with 1.
    composer.endRestartGroup()?.updateScope(ButtonVariantLambda(text, modifier, enabled, outlined, onClick, changed, changedMask, 0))
}
