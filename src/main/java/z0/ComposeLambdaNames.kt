package z0

import androidx.compose.runtime.State

// The subcompose measure scope and a measure result (ComposeLambda kind 2).
@Suppress("ClassName")
typealias X_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
@Suppress("ClassName")
typealias E_2 = androidx.compose.ui.layout.MeasureResult

/**
 * A subcomposed slot's node state, internal to ui: f says whether the slot is active, which
 * ReusableContentHost (the else kind) keys its content on.
 */
@Suppress("ClassName")
class r_2(val f: State<Boolean>)
