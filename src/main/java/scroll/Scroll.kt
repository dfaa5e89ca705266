package scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

// The library's scrolling logic and its bring-into-view node are internal; a scroll scope does the
// same scrolling through the public API.

/** Scrolls along one orientation, maybe reversed, in the given scope. */
class ScrollDispatcher(
    private val orientation: Orientation,
    private val reverseDirection: Boolean,
    val scope: ScrollScope
) {
    fun reverse(offset: Offset): Offset = if (reverseDirection) offset * -1f else offset

    fun toOffset(delta: Float): Offset =
        if (orientation == Orientation.Horizontal) Offset(delta, 0f) else Offset(0f, delta)

    fun toDelta(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    companion object {
        /** Scrolls by the offset and gives what was consumed. */
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(target: ScrollDispatcher, scope: ScrollScope, offset: Offset, source: Int): Offset =
            target.toOffset(scope.scrollBy(target.toDelta(offset)))
    }
}

class ScrollHolder(val dispatcher: ScrollDispatcher)

/** An animated scroll: its direction and who scrolls. */
class ScrollerState(val forward: Boolean, val dispatcher: ScrollDispatcher)
