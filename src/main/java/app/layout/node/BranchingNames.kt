/*
 * Alignment-line tracking types: an owner reports whether it is attached, its tracker and its
 * coordinator, and a tracker holds a dirty flag and a line-to-rank map that addLine merges into.
 */
package app.layout.node

import androidx.compose.ui.layout.AlignmentLine

// Stand for compose-ui's internal AlignmentLinesOwner / AlignmentLines / NodeCoordinator.
interface LayoutCoordinator {
    val parent: LayoutCoordinator?
}

interface AlignmentOwner {
    fun isAttached(): Boolean
    fun state(): AlignmentTracker
    fun reset()
    fun owner(): LayoutCoordinator
}

abstract class AlignmentTracker(@JvmField val owner: Any?) {
    @JvmField var dirty: Boolean = false
    @JvmField val lines: MutableMap<AlignmentLine, Int> = HashMap()

    abstract fun linesOf(coordinator: LayoutCoordinator): Map<AlignmentLine, Int>
    abstract fun positionOf(coordinator: LayoutCoordinator, line: AlignmentLine): Int

    companion object {
        // Keeps the highest rank per line, as AlignmentLines.addAlignmentLine merges.
        fun addLine(tracker: AlignmentTracker, line: AlignmentLine, rank: Int, coordinator: LayoutCoordinator) {
            val old = tracker.lines[line]
            // A stored 3 and a new 1 keeps 3, and a stored 1 and a new 3 stores 3; the coordinator
            // argument plays no part.
            tracker.lines[line] = if (old == null) rank else maxOf(old, rank)
        }
    }
}
