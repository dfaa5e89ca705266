package y

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

/**
 * A scrollable's scrolling logic (foundation's ScrollingLogic, internal): turns a fling's float
 * deltas into offsets along its orientation, reversed when the scrollable is.
 */
@Suppress("ClassName")
class u0_2(private val orientation: Orientation, private val reverseDirection: Boolean) {
    fun c(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    fun c(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    fun g(offset: Offset): Offset = if (reverseDirection) offset * -1f else offset

    fun f(offset: Offset): Offset = g(offset)

    companion object {
        /** Scrolls the target by [available] from [source]; the result is what it consumed. */
        @Suppress("UNUSED_PARAMETER")
        fun a(target: r0_2.Target, source: Int, available: Offset, mask: Int): Offset = target.scrollBy(available, source)
    }
}

/** The fling's scroll scope (a): it scrolls by an offset and says from which source (h). */
@Suppress("ClassName")
class r0_2(val a: Target) {
    interface Target {
        val h: Int

        fun scrollBy(offset: Offset, source: Int): Offset
    }
}
