package z0

import androidx.compose.runtime.State

/**
 * A subcomposed slot's node state, internal to ui: f says whether the slot is active, which
 * ReusableContentHost (the else kind) keys its content on.
 */
@Suppress("ClassName")
class r_2(val f: State<Boolean>)
