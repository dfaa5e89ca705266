package X0

// IntSize under the name FlowActionHandler kind 23 uses; it also builds one from its packed value.
typealias j = androidx.compose.ui.unit.IntSize
