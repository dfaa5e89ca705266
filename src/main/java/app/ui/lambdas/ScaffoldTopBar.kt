package app.ui.lambdas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * The kit scaffold's top bar (ScreenContentLambda kind 7): the kit's top bar row
 * (NavigationScreenLambda kind 1) with a back arrow that runs onBack; the scaffold leaves the
 * title and actions at their defaults, which show nothing.
 */
@Composable
internal fun ScaffoldTopBar(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        NavigationScreenLambda(rememberVectorPainter(backArrow), this, emptySlot, 0, emptySlot, onBack).invoke(currentComposer, 0)
    }
}

// A row slot that shows nothing.
private val emptySlot = composableLambdaInstance(-1, false) { _: Any?, _: androidx.compose.runtime.Composer, _: Int -> }

// A left chevron; the icon tints it with the content colour.
private val backArrow = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
    .path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f) {
        moveTo(15f, 5f)
        lineTo(8f, 12f)
        lineTo(15f, 19f)
    }
    .build()
