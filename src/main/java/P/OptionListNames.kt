package P


import androidx.compose.runtime.State

// The state holders the payment SDK's FlowActionHandler casts to.
typealias R0_2 = State<*>
