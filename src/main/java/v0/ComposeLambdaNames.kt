package v0

// A pointer change (the drag start, ComposeLambda kind 24).
@Suppress("ClassName")
typealias q_2 = androidx.compose.ui.input.pointer.PointerInputChange
