package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import ru.evtatia.sdk.guiCompose.theme.YooDimens

// Composer.Empty, remember's "nothing stored yet".
internal val P.l_2.a: Any
    get() = Composer.Empty

// Updater.set(value, setter) on the node being built.
internal fun <T, V> P.d_2.R(composer: Composer, setter: (T, V) -> Unit, value: V) =
    Updater<T>(composer).set(value, setter)

// The top bar's gaps: e between the actions, h after the navigation icon (in dp); both are the
// kit's spacing.

internal val YooDimens.h: Float
    get() = spacing.value

// The value W_2 for NavigationScreenLambda's W_2.a: the RowScope a Row gives its content.
@Suppress("ObjectPropertyName")
internal val W_2: A.RowScopeNames = A.RowScopeNames

// The theme's dimens local (theme.j holds the theme's locals).
internal val ru.evtatia.sdk.guiCompose.theme.j.b
    get() = ru.evtatia.sdk.guiCompose.theme.LocalYooDimens

/**
 * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); the
 * mask 28 leaves enabled, label and role at their defaults.
 */
internal fun androidx.compose.foundation.a_2.c(
    modifier: androidx.compose.ui.Modifier,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    indication: androidx.compose.foundation.Indication?,
    enabled: Boolean,
    onClick: () -> Unit,
    mask: Int
): androidx.compose.ui.Modifier =
    modifier.clickable(interactionSource, indication, enabled = mask and 4 != 0 || enabled, onClick = onClick)
