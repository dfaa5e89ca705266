package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); the
 * mask 28 leaves enabled, label and role at their defaults.
 */
@Suppress("ClassName")
object a_2 {
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Unit,
        mask: Int
    ): Modifier = modifier.clickable(interactionSource, indication, enabled = mask and 4 != 0 || enabled, onClick = onClick)
}
