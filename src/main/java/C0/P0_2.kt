package C0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

/** The window's animation duration scale, kept in a float state (a). */
@Suppress("ClassName")
class P0_2 : MotionDurationScale {
    val a: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float get() = a.floatValue
}
