package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

// Runtime helpers called with the composer by hand.
@Suppress("ClassName")
object d_2 {
    /** rememberUpdatedState */
    fun N(value: Any?, composer: Composer): State<Any?> = compose(composer) { rememberUpdatedState(value) }

    /** SideEffect */
    fun h(effect: () -> Unit, composer: Composer) = compose(composer) { androidx.compose.runtime.SideEffect(effect) }
}
