package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

// Modifier.onSizeChanged, under the name the popup content (ComposeLambda kind 15) calls it by.
@Suppress("ClassName")
object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onSizeChanged: (Any?) -> Any?): Modifier =
        modifier.onSizeChanged { onSizeChanged(it) }
}
