package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

// A drag's velocity tracker is given each pointer change (ComposeLambda kind 24).
@Suppress("ClassName")
object B_2 {
    fun c(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
