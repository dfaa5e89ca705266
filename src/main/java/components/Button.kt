package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * material Button(onClick, modifier, enabled, elevation, interactionSource, colors, contentPadding,
 * content); the mask leaves its shape and border at their defaults. content is a row composable.
 */
@Suppress("UNUSED_PARAMETER")
fun Button(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    elevation: ButtonElevation?,
    interactionSource: MutableInteractionSource?,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    mask: Int
) = P.compose(composer) {
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        colors = colors,
        contentPadding = contentPadding
    ) {
        content(this, currentComposer, 0)
    }
}
