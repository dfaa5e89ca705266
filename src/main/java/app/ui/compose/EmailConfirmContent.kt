package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.lambdas.ComposableContent

/**
 * Material's TopAppBar(modifier, backgroundColor, contentColor, elevation, contentPadding, content)
 * under the name its restart slot (ContentSlotLambda) calls it by, with the composer handed over
 * by hand. Colours come packed as Longs and the elevation as a plain dp number; the content is the
 * bar's row, called with the RowScope.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EmailConfirmContent(
    modifier: Modifier,
    containerColor: Long,
    contentColor: Long,
    borderWidth: Float,
    padding: PaddingValues,
    content: ComposableContent,
    composer: Composer,
    changed: Int,
) = P.compose(composer) {
    TopAppBar(
        modifier,
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        borderWidth.dp,
        padding,
        content as @Composable RowScope.() -> Unit,
    )
}
