package P

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The state holders the payment SDK's FlowActionHandler casts to.
typealias X_2 = MutableState<*>
typealias R0_2 = State<*>
