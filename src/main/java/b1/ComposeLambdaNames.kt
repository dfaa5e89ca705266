package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.layout.Placeable

// The popup content's semantics: it is a popup.
@Suppress("ClassName")
object b_2 {
    val i: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}

/** Kind 1: the popup content's measured size is handed to the popup, which moves to fit it. */
@Suppress("ClassName")
class h_2(private val popup: AbstractComposeView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        PopupLayouts.contentSizeChanged(popup, size as IntSize)
        return Unit
    }
}

/** Kind 2: the popup's content, the composable its state holds now. */
@Suppress("ClassName")
class c_2(private val content: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content.value as ComposableLambda).invoke(composer, 0)
        }
    }
}

/** The popup content's layout: children stacked at the top start, sized to the largest. */
@Suppress("ClassName")
object e_2 {
    val c = MeasurePolicy { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables: List<Placeable> = measurables.map { it.measure(loose) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        val size = constraints.constrain(IntSize(width, height))
        layout(size.width, size.height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
