package X0

// IntSize built from its packed value (FlowActionHandler kind 23). The constructor is internal to
// ui: called through this alias it compiles, called as IntSize(packed) it does not.
typealias j = androidx.compose.ui.unit.IntSize
