package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.updateChangedFlags

// Runtime helpers called with the composer by hand.
@Suppress("ClassName")
object d_2 {
    /** updateChangedFlags */
    fun V(flags: Int): Int = updateChangedFlags(flags)

    /** rememberUpdatedState */
    fun N(value: Any?, composer: Composer): State<Any?> = compose(composer) { rememberUpdatedState(value) }

    /** SideEffect */
    fun h(effect: () -> Unit, composer: Composer) = compose(composer) { androidx.compose.runtime.SideEffect(effect) }
}
